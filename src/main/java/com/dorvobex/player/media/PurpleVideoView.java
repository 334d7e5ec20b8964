/*
 * A plain VideoView with the constructor that layout inflation calls, so XML layouts can use it.
 */
package com.dorvobex.player.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class PurpleVideoView extends VideoView {
    public PurpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
