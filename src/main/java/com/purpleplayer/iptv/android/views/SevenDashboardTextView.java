/*
 * Extends LinearLayout, not TextView, and declares only the constructor used when inflating from
 * XML.
 */
package com.purpleplayer.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SevenDashboardTextView extends LinearLayout {
    public SevenDashboardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
