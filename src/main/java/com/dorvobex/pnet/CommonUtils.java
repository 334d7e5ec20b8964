/*
 * Tracks how much device uptime builds up against wall-clock time and reports it at widening
 * intervals. start loads the last saved snapshot into the shared state field. scheduleTask then
 * runs isDue at once and, if that returns true, arms a one-shot Timer whose task calls
 * startWithDelay with double the delay, so checks run at 0, 1, 3, 7, 15 hours and so on after
 * start. isDue compares a fresh TimerState with the stored one and saves through it, and a false
 * result ends the chain.
 */
package com.dorvobex.pnet;

import java.util.Timer;
import java.util.TimerTask;

public class CommonUtils {
    /**
     * Holds the pending one-shot check; scheduleTask replaces it on each round and stop clears it.
     */
    private static Timer timer;

    /**
     * Baseline snapshot loaded in start and replaced whenever isDue rebases; it must be loaded
     * before isDue reads it.
     */
    private static TimerState state;

    private static zerr.comp logger;

    public static void start() {
        if (!util.settings.getBoolean(conf.UPTIME_CHECK_ENABLED))
            return;

        state = TimerState.load();

        int key = StringDecoder.concat();
        logger = util.getLogger(StringDecoder.concat(key * 2 % key == 0 ? ""
                : StringDecoder.concat("", 118), 121));

        // The first check runs now inside scheduleTask; the next one runs after one hour
        // (3,600,000 ms).
        startWithDelay(3600000);
    }

    public static void startWithDelay(int delay) {
        scheduleTask(delay);
    }

    public static void stop() {
        try {
            if (timer == null)
                return;

            timer.cancel();
            timer = null;
        } catch (UsageArrayOutOfBoundsException ignored) {
        }
    }

    private static void scheduleTask(int delay) {
        // isDue runs before the timer is armed, so a false result leaves no timer and no later
        // check.
        if (!isDue())
            return;

        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // The delay doubles each round: 1 h, then 2 h, 4 h, 8 h between checks.
                    startWithDelay(delay * 2);
                } catch (UsageArrayOutOfBoundsException ignored) {
                }
            }
        }, delay);
    }

    private static boolean isDue() {
        long diff;

        TimerState now = new TimerState();

        // A negative stored uptime is treated as unusable: the error is logged and reported, and
        // false stops further scheduling.
        if (state.uptime < 0) {
            int key = StringUnscrambler.split();
            logger.err(StringUnscrambler.split(-17, key * 4 % key != 0 ? StringDecoder.concat("", 122) : ""));

            int errorKey = StringUnscrambler.split();
            util.report(3, StringUnscrambler.split(413, errorKey * 2 % errorKey == 0 ? ""
                    : StringUnscrambler.split(36, "")), true);

            return false;
        }

        // A zero timestamp means nothing was saved yet, so the current snapshot becomes the
        // baseline.
        if (state.timestamp == 0) {
            state = now.persist();

            return true;
        }

        diff = now.uptime - state.uptime;

        // Uptime went backwards since the baseline, so the baseline is reset instead of computing
        // a negative rate.
        if (diff < 0) {
            state = now.persist();

            return true;
        }

        long elapsed = now.timestamp - state.timestamp;

        // Whole hours of wall-clock time since the baseline: 9,000,000 ms gives 2.
        int totalHours = Math.round(elapsed / 3600000L);

        // Uptime gained per hour of wall-clock time: a diff of 1,800,000 over an elapsed 7,200,000
        // gives 900,000.
        long rate = diff * 3600000L / elapsed;

        int formatKey = StringUnscrambler.split();
        String logText = String.format(StringUnscrambler.split(45, formatKey * 5 % formatKey == 0 ? ""
                : StringUnscrambler.split(95, "")), diff, util.formatDuration(elapsed), totalHours);

        // count remembers the last hour mark handled, and setCount saves it, so each mark is
        // considered once, even across restarts.
        if (totalHours > state.count) {
            // Report on the first hour and then on every power of two up to 512.
            if (totalHours == 1 || (totalHours <= 512 && (totalHours - 1 & totalHours) == 0)) {
                StringBuilder builder = new StringBuilder();
                int eventKey = StringUnscrambler.split();
                builder.append(StringUnscrambler.split(5, eventKey * 5 % eventKey != 0
                        ? StringDecoder.concat("", 71) : ""));
                util.reportEvent(builder.append(util.formatNumber(totalHours, 3)).toString(), "" + rate, logText);
            }

            state.setCount(totalHours);
        }

        logger.notice(logText);

        return true;
    }


    public static class TimerState {
        public long uptime;
        public long timestamp;
        public int count;

        /**
         * Snapshot of the current uptime and wall-clock time, with no hour mark handled yet.
         */
        public TimerState() {
            this(util.getUptime(), System.currentTimeMillis(), 0);
        }

        public TimerState(long uptime, long timestamp, int count) {
            this.uptime = uptime;
            this.timestamp = timestamp;
            this.count = count;
        }

        /**
         * Reads the saved snapshot; returns null if reading throws the caught exception.
         */
        public static TimerState load() {
            try {
                return new TimerState(util.settings.getLong(conf.UPTIME_CHECK_UPTIME),
                        util.settings.getLong(conf.UPTIME_CHECK_TIME),
                        util.settings.getInt(conf.UPTIME_CHECK_COUNT));
            } catch (UsageArrayOutOfBoundsException ignored) {
                return null;
            }
        }

        public void setCount(int count) {
            try {
                this.count = count;
                util.settings.setInt(conf.UPTIME_CHECK_COUNT, this.count);
            }
            catch (UsageArrayOutOfBoundsException ignored) {}
        }

        /**
         * Writes all three fields and returns this, so callers can assign the result as the new
         * baseline.
         */
        public TimerState persist() {
            util.settings.setLong(conf.UPTIME_CHECK_UPTIME, this.uptime);
            util.settings.setLong(conf.UPTIME_CHECK_TIME, this.timestamp);
            util.settings.setInt(conf.UPTIME_CHECK_COUNT, this.count);
            return this;
        }
    }
}
