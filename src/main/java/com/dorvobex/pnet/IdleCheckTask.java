/*
 * Periodic TimerTask scheduled by ConnectionManager.startTimer that measures the time since the
 * session's last update and, once that gap reaches the configured interval, reports it, increments
 * setting61, logs the gap and asks the session to refresh.
 */
package com.dorvobex.pnet;

import java.util.Date;
import java.util.TimerTask;

public class IdleCheckTask extends TimerTask {
        private final ConnectionManager manager;
        private final long interval;

        public IdleCheckTask(ConnectionManager manager, long interval) {
            this.manager = manager;
            this.interval = interval;
        }

        @Override
        public void run() {
            if (null == manager.getSession(manager)) return;

            final long dt;
            {
                // Example: with interval 900 000 ms, a last update 1 000 000 ms ago gives dt 1 000
                // 000 and takes the refresh path, while 500 000 returns early.
                long t = new Date().getTime();
                dt = t - manager.getSession(manager).getLastUpdate();
            }
            if (dt < interval) {
                return;
            }
            util.reportDetails(
                    3,
                    StringCodec.concat("", 129),
                    interval + StringCodec.concat("", 55),
                    "",
                    true
            );
            util.settings.setInt(
                    conf.setting61,
                    util.settings.getInt(conf.setting61) + 1);
            manager.getLog(manager).warn(
                    StringCodec.concat("", 132),
                    dt
            );
            manager.getSession(manager).refresh();
        }
    }
