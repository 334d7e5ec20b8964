/*
 * Holds a user identifier, an app type and two access flags as plain mutable fields with matching
 * getters and setters; unlike its neighbouring models it extends no base class.
 */
package com.purpleplayer.iptv.android.models;

public class OnlineUserModel {
    private String userId;
    private String app_type;
    /**
     * Both flags default to false, so an instance whose setters were never called reports neither
     * kind of access.
     */
    private boolean privateAccess;
    private boolean premium;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public boolean isPrivateAccess() {
        return privateAccess;
    }

    public void setPrivateAccess(boolean privateAccess) {
        this.privateAccess = privateAccess;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
