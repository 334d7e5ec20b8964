package com.purpleplayer.iptv.android.models;

import java.io.Serializable;

/**
 * A provider connection; handed between screens as the Intent extra "connectionInfoModel".
 */
public class ConnectionInfoModel implements Serializable {
    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
