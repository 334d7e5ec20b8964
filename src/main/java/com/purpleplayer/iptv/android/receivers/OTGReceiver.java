package com.purpleplayer.iptv.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.CustomDialogs;

/** Told by the system whether the user allowed access to a USB (OTG) drive. */
public class OTGReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (CustomDialogs.USB_PERMISSION_ACTION.equals(intent.getAction())) {
            CustomDialogs.otgPermissionPending = false;
        }
    }
}
