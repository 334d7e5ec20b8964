/*
 * Runs 30 seconds after a non-forced dispatch on its own Timer thread. If the request key is still
 * in the client's callback map, no reply has come, so it removes the key and logs the key, the
 * intent and the formatted wait twice, once to the report channel and once as an error. If a reply
 * already removed the key it does nothing.
 */
package com.dorvobex.pnet;

import android.content.Intent;

import com.dorvobex.pnet.BroadcastActions.ClientChannel;

import java.util.TimerTask;

public class TimeoutTask extends TimerTask {
    private final ClientChannel outer;
    private final String key;
    private final Intent intent;

    public TimeoutTask(ClientChannel outer, String key, Intent intent) {
        this.outer = outer;
        this.key = key;
        this.intent= intent;
    }
    @Override
    public void run() {
        // Locks the same map as ClientReceiver, so a reply arriving at the same time either runs
        // its callback first or finds the key gone.
        synchronized (ClientChannel.getCallbacks(outer)) {
            if (!ClientChannel.getCallbacks(outer).containsKey(key)) {
                return;
            }
            // Removing the key means a late reply is only logged as unmatched and its callback
            // never runs.
            ClientChannel.getCallbacks(outer).remove(key);
            int concat = StringBuilderHelper.concat();
            String str = StringBuilderHelper.concat(
                    concat * 3 % concat == 0 ? "" : StringSplitter.split(110, ""), 1435
            );
            // The duration text comes from the same 30000 ms constant that dispatchIntent uses to
            // schedule this task.
            String format = String.format(
              str,
              key,
              this.intent.toString(),
              util.formatDuration(30000L)
            );
            int concat2 = StringBuilderHelper.concat();
            String str2 = StringBuilderHelper.concat(concat2 * 3 % concat2 == 0 ? "" : StringBuilderHelper.concat("", 61), 113);
            BroadcastActions.logInfo(str2, format);
            zerr.comp errFlag = ClientChannel.getLogger(outer);
            String errFlagName;
            int concat3 = StringBuilderHelper.concat();
            errFlagName = StringBuilderHelper.concat(concat3 * 2 % concat3 == 0 ? "" : StringBuilderHelper.concat("", 40), 2709);
            errFlag.err(errFlagName, format);
        }
    }
}
