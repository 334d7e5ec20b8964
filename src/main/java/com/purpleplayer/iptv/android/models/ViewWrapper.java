package com.purpleplayer.iptv.android.models;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A holder for a row that is a whole view. */
public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {
    public ViewWrapper(V view) {
        super(view);
    }
}
