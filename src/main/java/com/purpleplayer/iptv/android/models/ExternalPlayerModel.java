/*
 * Holds the package name of a player app, set and read through its one getter and setter.
 */
package com.purpleplayer.iptv.android.models;

/** An installed player app the user added. */
public class ExternalPlayerModel {
    private String player_package_name;

    public String getPlayer_package_name() {
        return player_package_name;
    }

    public void setPlayer_package_name(String player_package_name) {
        this.player_package_name = player_package_name;
    }
}
