/*
 * Writes log lines to Android's Log, turning syslog-style numeric levels into Log priorities. comp
 * binds a tag once and offers one method per level. Each method formats its message and passes it
 * to the shared util.logger, so all component logging goes through the same _zerr call.
 */
package com.dorvobex.pnet;

import android.util.Log;

/** The part's log: levels as in syslog (3 error, 4 warning, 5 notice, 7 debug). */
public class zerr {

    public void _zerr(final String tag, final int level, final String msg) {
        // Levels 3 and below map to ERROR, 4 to WARN, 5 and 6 to INFO, and 7 and above to DEBUG;
        // so level 6 logs as INFO and level 1 as ERROR.
        Log.println(level <= 3 ? Log.ERROR : level == 4 ? Log.WARN : level <= 6 ? Log.INFO : Log.DEBUG, tag, msg);
    }

    /**
     * The whole stack trace as one string, causes included.
     */
    public static String e2s(final Throwable e) { return Log.getStackTraceString(e); }

    /** A component's logger. */
    public static class comp {
        private final String tag;

        public comp(final String tag) { this.tag = tag; }

        public String tag() { return tag; }

        public void debug(final String fmt, final Object... args) { log(7, fmt, args); }

        public void notice(final String fmt, final Object... args) { log(5, fmt, args); }

        public void warn(final String fmt, final Object... args) { log(4, fmt, args); }

        public void err(final String fmt, final Object... args) { log(3, fmt, args); }

        private void log(final int level, final String fmt, final Object... args) {
            // With no arguments, fmt is logged as it is, so a literal % in a plain message does
            // not trip String.format.
            util.logger._zerr(tag, level, args.length == 0 ? fmt : String.format(fmt, args));
        }
    }
}
