/*
 * On every broadcast it starts RemainderTVActivity, copying all extras of the received intent onto
 * the new intent.
 */
package com.purpleplayer.iptv.android.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.purpleplayer.iptv.android.activities.RemainderTVActivity;

/**
 * Woken by a reminder's alarm: opens the reminder's channel.
 */
public class MyIntentService extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver's context is not an activity, so Android requires the new-task flag to start
        // an activity from it.
        context.startActivity(new Intent(context, RemainderTVActivity.class).putExtras(intent)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
