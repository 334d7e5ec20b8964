/*
 * Holds the provider account's timezone as a string, set and returned unchanged.
 */
package com.purpleplayer.iptv.android.models;

/** The provider account's information. */
public class XstreamUserInfoModel {
    private String timezone;

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
