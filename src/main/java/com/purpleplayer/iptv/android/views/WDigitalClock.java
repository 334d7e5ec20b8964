/*
 * A TextView subclass whose only member is the XML-inflation constructor, adding no behaviour.
 */
package com.purpleplayer.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class WDigitalClock extends TextView {
    public WDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
