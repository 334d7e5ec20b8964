/** Stand-in for the outside SDK's mobile EPG grid view, which no registry serves: a plain FrameLayout. */
package com.libsdk.epg.epg_mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EPG extends FrameLayout {
    public EPG(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
