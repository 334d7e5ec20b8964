/*
 * Describes one scheduled recording: owning connection, show and channel names, a time window, a
 * stream URL, a target path, a package name and a status. Every field is independent with direct
 * accessors, so callers must keep the window ordered and the status meaningful themselves.
 */
package com.purpleplayer.iptv.android.models;

public class RecordingScheduleModel {
    private long connection_id;
    private String showName;
    private String channelName;
    /**
     * Window bounds are plain longs with no unit or order enforced here; both read 0 until set.
     */
    private long startTime;
    private long endTime;
    /**
     * url and recordpath are stored as given; nothing here checks that either is reachable or
     * writable.
     */
    private String url;
    private String recordpath;
    private String pkgname;
    /**
     * Free text; no set of allowed status values is enforced, and it reads null until set.
     */
    private String status;

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRecordpath() {
        return recordpath;
    }

    public void setRecordpath(String recordpath) {
        this.recordpath = recordpath;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
