/*
 * An EditText subclass with only the XML-inflation constructor, so code must pass an AttributeSet.
 */
package com.purpleplayer.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SearchEditTextView extends EditText {
    public SearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
