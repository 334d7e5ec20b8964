package com.purpleplayer.iptv.android.models;

public class LiveChannelModel {
    private long connection_id;
    private String name;

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
