/*
 * A guide entry that ties a programme title to a channel's epg id and to a start and an end time,
 * kept as plain fields with getters and setters. Being Serializable, it can travel in Intents and
 * Bundles.
 */
package com.purpleplayer.iptv.android.models;

import java.io.Serializable;

/** A programme of a channel guide. */
public class EPGModel implements Serializable {
    private String epg_channel_id;
    private long start_time;
    private long end_time;
    private String programme_title;

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getProgramme_title() {
        return programme_title;
    }

    public void setProgramme_title(String programme_title) {
        this.programme_title = programme_title;
    }
}
