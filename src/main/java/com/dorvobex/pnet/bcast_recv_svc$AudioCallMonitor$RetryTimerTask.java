package com.dorvobex.pnet;

import java.util.TimerTask;

public class bcast_recv_svc$AudioCallMonitor$RetryTimerTask extends TimerTask {
    public final com.dorvobex.pnet.AudioCallMonitor audioCallMonitor;

    public bcast_recv_svc$AudioCallMonitor$RetryTimerTask(final com.dorvobex.pnet.AudioCallMonitor audioCallMonitor) {
        this.audioCallMonitor = audioCallMonitor;
    }

    @Override
    public void run() {
        util.logEvent(
            3,
            pd$3.concat("", 103),
            pd$3.concat("", -74),
            "",
            true
        );
        com.dorvobex.pnet.AudioCallMonitor.safeStop(
            audioCallMonitor,
            pd$3.concat("", 166)
        );
    }
}
