/*
 * Holds one URL string, readable through getmUrl. Nothing here sets it.
 */
package com.purpleplayer.iptv.android.models;

public class DnsModel {
    private String mUrl;

    public String getmUrl() {
        return mUrl;
    }
}
