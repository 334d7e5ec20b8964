/**
 * Stand-in for the Google Cast SDK's session with a cast device (the SDK is not served by the
 * registry and no device is here): it keeps the stream it was asked to play.
 */
package com.google.android.gms.cast.framework;

public class CastSession {
    private String mediaUrl;

    public void load(String url) {
        mediaUrl = url;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
