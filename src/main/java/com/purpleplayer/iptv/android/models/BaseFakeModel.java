package com.purpleplayer.iptv.android.models;

/** A placeholder row that only says which section of a list it stands for. */
public class BaseFakeModel extends BaseModel {
    private final int viewType;

    public BaseFakeModel(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
