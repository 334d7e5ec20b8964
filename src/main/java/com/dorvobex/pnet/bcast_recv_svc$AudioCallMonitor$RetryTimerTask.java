package com.dorvobex.pnet;

import java.util.TimerTask;

public class bcast_recv_svc$AudioCallMonitor$RetryTimerTask extends TimerTask {
    public final bcast_recv_svc.AudioCallMonitor audioCallMonitor;

    public bcast_recv_svc$AudioCallMonitor$RetryTimerTask(final bcast_recv_svc.AudioCallMonitor audioCallMonitor) {
        this.audioCallMonitor = audioCallMonitor;
    }

    @Override
    public void run() {
        util.reportDetails(
            3,
            pd$3.concat("", 103),
            pd$3.concat("", -74),
            "",
            true
        );
        bcast_recv_svc.AudioCallMonitor.safeStop(
            audioCallMonitor,
            pd$3.concat("", 166)
        );
    }
}
