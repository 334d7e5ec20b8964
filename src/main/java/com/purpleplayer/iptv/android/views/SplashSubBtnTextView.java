/*
 * A TextView subclass with only the XML-inflation constructor, so code must pass an AttributeSet.
 */
package com.purpleplayer.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SplashSubBtnTextView extends TextView {
    public SplashSubBtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
