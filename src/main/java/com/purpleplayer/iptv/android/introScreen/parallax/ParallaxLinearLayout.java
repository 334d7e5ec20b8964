/*
 * A LinearLayout with only the two-argument constructor, which XML inflation uses. It adds no
 * behaviour.
 */
package com.purpleplayer.iptv.android.introScreen.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ParallaxLinearLayout extends LinearLayout {
    public ParallaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
