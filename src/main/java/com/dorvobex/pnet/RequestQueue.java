/*
 * Queues outgoing requests and, when storage is enabled, records them in an SQLite table so that
 * repeats can be dropped, config rules applied and stored rows resent later. process() takes a
 * message whose what is 1 and carries a RequestEntry. It stores new entries unless
 * Storage.hasPending finds a match, stops if util.sendEnabled is false, stamps the stored row, and
 * asks canSend. It then hands the entry to util.send, whose result flows through finish into
 * updateStatus and onDone. init or reset must run before storage exists; until then isEnabled is
 * false and nothing is stored, while flush drives cleanup to resend stored rows.
 */
package com.dorvobex.pnet;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Message;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestQueue {
    /**
     * Receives whether a send succeeded; process wraps updateStatus in one so the stored row for
     * that request is updated with the outcome.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * Guards replacement of storage and the Storage calls made by process, updateStatus,
     * getVersionTag and flush; isEnabled reads the field without it.
     */
    private final Object lock = new Object();
    /**
     * Null until open() runs; isEnabled treats null as disabled, so process then skips all
     * database steps and sends directly.
     */
    private Storage storage;
    /**
     * Built once in the constructor; buildEntry matches each whole URL against it and keeps group
     * 1 as urlGroup, which mergeConfig uses as a config section name.
     */
    private final Pattern pattern;
    /**
     * Copied into every entry buildEntry makes and stored by insertEntry; set by init and cleared
     * by release.
     */
    private String appKey;
    /**
     * Time in milliseconds of the last missing-storage log in isEnabled; atomic so isEnabled can
     * update it without holding lock.
     */
    public final AtomicLong lastCheck;

    /**
     * Only the URL pattern and the log timer are set up here; storage stays null until init or
     * reset opens it.
     */
    public RequestQueue() {
        int check = StringSplitter.split();
        pattern = Pattern.compile(StringSplitter.split(-69,
                check * 3 % check != 0 ? StringBuilderHelper.concat("", 89) : ""));
        lastCheck = new AtomicLong(0);
    }

    /**
     * Copies the arguments into a fresh entry and stamps it with the current appKey, so entries
     * built before init or after release carry a null appKey.
     */
    private RequestEntry buildEntry(int id, int delay, String url, String extra, String jsonPayload,
                                    util.SendMode sendMode, String body, String tag, String actionKey,
                                    boolean netEvent) {
        RequestEntry out = new RequestEntry();
        out.id = id;
        out.extra = extra;
        out.jsonPayload = jsonPayload;
        out.tag = tag;
        out.sendMode = sendMode;
        out.url = url;
        out.delay = delay;
        out.body = body;
        out.actionKey = actionKey;
        out.netEvent = netEvent;
        out.appKey = appKey;
        Matcher m = pattern.matcher(url);
        // urlGroup stays null when the URL does not match the whole pattern, and mergeConfig then
        // skips that section.
        if (m.matches())
            out.urlGroup = m.group(1);

        return out;
    }

    /**
     * Sends the message to util.logger._zerr with the given level and a fixed tag built by
     * StringBuilderHelper.concat.
     */
    private void log(int level, String message) {
        int check = StringBuilderHelper.concat();
        String prefix = check * 4 % check != 0 ? StringSplitter.split(29, "") : "";
        util.logger._zerr(StringBuilderHelper.concat(prefix, 9), level, message);
    }

    /**
     * Static entry point used by Storage.readEntry; if buildEntry throws perr$NullPointerException
     * the caller gets null instead of the exception.
     */
    public static RequestEntry newEntry(RequestQueue requestQueue, int id, int delay, String
            url, String extra, String jsonPayload, util.SendMode sendMode, String body, String tag,
                                        String actionKey, boolean netEvent) {
        try {
            return requestQueue.buildEntry(id, delay, url, extra, jsonPayload, sendMode, body, tag,
                    actionKey, netEvent);
        } catch (perr$NullPointerException ignored) {
        }
        return null;
    }

    /**
     * Under lock, closes the current Storage and drops it; when storage is already null the call
     * throws NullPointerException, which is caught, and the field simply stays null.
     */
    private void closeDb() {
        synchronized (lock) {
            try {
                storage.closeDb();
                storage = null;
            } catch (NullPointerException ignored) {
            }
        }
    }

    /**
     * Creates a Storage only when none exists, so a repeated init keeps the open database; reset
     * closes first to force a new one that rereads settings.
     */
    private void open(Context ctx) {
        synchronized (lock) {
            if (storage == null)
                storage = new Storage(ctx);
        }
    }

    /**
     * Static so Storage code can log through the enclosing instance with logTo(RequestQueue.this,
     * ...).
     */
    public static void logTo(RequestQueue requestQueue, int level, String message) {
        try {
            requestQueue.log(level, message);
        } catch (perr$NullPointerException ignored) {
        }
    }

    /**
     * Runs through the status callback after a send or a canSend refusal; it writes only when
     * storage is enabled and logs at level 7 when updateDone reports that a stored row was
     * updated.
     */
    private void updateStatus(RequestEntry request, boolean positive) {
        synchronized (lock) {
            if (isEnabled()) {
                if (storage.updateDone(request, positive)) {
                    int check = StringBuilderHelper.concat();
                    request.logEntry(7, StringBuilderHelper.concat(check * 4 % check == 0 ? ""
                            : StringBuilderHelper.concat("", 42), 6));
                }
            }
        }
    }

    /**
     * Builds an entry with id 0, which marks it as not yet stored, so process will insert it into
     * the table before sending.
     */
    public RequestEntry addEntry(int delay, String url, String extra, String jsonPayload, util.SendMode
            sendMode, String body, String tag, String actionKey, boolean netEvent) {
        try {
            return buildEntry(0, delay, url, extra, jsonPayload, sendMode, body, tag, actionKey,
                    netEvent);
        } catch (perr$NullPointerException ignored) {
        }
        return null;
    }

    /**
     * Closing then opening gives a new Storage whose constructor rereads the enabled flag, key and
     * config from util.settings.
     */
    public void reset(Context ctx) {
        try {
            closeDb();
            open(ctx);
        } catch (perr$NullPointerException ignored) {
        }
    }

    /**
     * appKey is set before opening so entries built afterwards carry it; open does nothing if a
     * Storage already exists.
     */
    public void init(Context ctx, String appKey) {
        try {
            this.appKey = appKey;
            open(ctx);
        } catch (perr$NullPointerException ignored) {
        }
    }

    /**
     * Only messages whose what equals 1 are handled, and msg.obj must be a RequestEntry or the
     * cast throws; other messages are ignored.
     */
    public void process(Message msg, final Runnable onDone) {
        if (msg.what == 1) {
            final RequestEntry request = (RequestEntry) msg.obj;
            // The callback captures this request, so whichever path reports a result updates the
            // row this request was stored under.
            final ResultCallback statusCallback = success -> updateStatus(request, success);
            synchronized (lock) {
                int check = StringBuilderHelper.concat();
                request.logEntry(7, StringBuilderHelper.concat(check * 3 % check != 0
                        ? StringBuilderHelper.concat("", 14) : "", 84));
                // An id below 1 means the entry is not yet in the table; when a matching pending
                // row exists the request is dropped with no send and no callback, otherwise
                // insertEntry writes it and fills in request.id.
                if (request.id < 1 && isEnabled()) {
                    if (storage.hasPending(request)) {
                        check = StringBuilderHelper.concat();
                        request.logEntry(7, StringBuilderHelper.concat(check * 2 % check != 0
                                ? StringSplitter.split(69, "") : "", 1275));
                        return;
                    }
                    storage.insertEntry(request);
                }

                // With sending switched off, a request that was just stored stays in the table for
                // a later cleanup pass, and no callback runs.
                if (!util.sendEnabled) {
                    check = StringBuilderHelper.concat();
                    request.logEntry(7, StringBuilderHelper.concat(check * 4 % check == 0 ? ""
                            : StringSplitter.split(96, ""), 52));
                    return;
                }

                // For stored entries touchEntry stamps the row first; when canSend refuses, the
                // row is marked done through the callback as if it had succeeded and nothing is
                // sent; Java monitors are reentrant, so updateStatus can take lock again here.
                if (isEnabled()) {
                    if (storage.touchEntry(request)) {
                        check = StringBuilderHelper.concat();
                        request.logEntry(7, StringBuilderHelper.concat(check * 5 % check == 0 ? ""
                                : StringSplitter.split(43, ""), 3));
                    }
                    if (!storage.canSend(request)) {
                        check = StringBuilderHelper.concat();
                        request.logEntry(5, StringBuilderHelper.concat(check * 4 % check != 0
                                ? StringSplitter.split(1, "") : "", 61));
                        statusCallback.onResult(true);
                        return;
                    }
                }

                check = StringBuilderHelper.concat();
                request.logEntry(7, StringBuilderHelper.concat(check * 3 % check != 0
                        ? StringBuilderHelper.concat("", 29) : "", 777));
            }

            // The send starts after the lock is released; finish reports the result to the status
            // callback and runs onDone only on success.
            util.send(request, success -> finish(statusCallback, request, onDone, success));
        }
    }

    /**
     * Returns the tag built here when there is no storage; otherwise appendVersion replaces it
     * with the database version as text, such as "2", while storage is enabled.
     */
    public String getVersionTag() {
        synchronized (lock) {
            int check = StringBuilderHelper.concat();
            String out = check * 3 % check != 0 ? StringSplitter.split(73, "") : "";
            out = StringBuilderHelper.concat(out, 82);
            if (storage != null) {
                out = storage.appendVersion(out);
            }
            return out;
        }
    }

    /**
     * Resends are attempted only through Storage.cleanup; without storage it logs at level 4
     * instead.
     */
    public void flush() {
        synchronized (lock) {
            if (storage != null)
                storage.cleanup();
            else {
                int check = StringBuilderHelper.concat();
                log(4, StringBuilderHelper.concat(check * 4 % check != 0
                        ? StringBuilderHelper.concat("", 88) : "", 202));
            }
        }
    }

    /**
     * Reads storage once into a local so a concurrent closeDb that nulls the field cannot cause a
     * NullPointerException between the null check and the enabled read.
     */
    public boolean isEnabled() {
        Storage current = storage;
        if (current == null) {
            final long now = System.currentTimeMillis();
            // report the missing storage at most once a minute
            if (now - lastCheck.get() > 1 * 60 * 1000) {
                int check = StringSplitter.split();
                log(4, StringSplitter.split(141, check * 5 % check != 0
                        ? StringBuilderHelper.concat("", 81) : ""));
                lastCheck.set(now);
            }
            return false;
        }
        return current.enabled;
    }

    /**
     * After release, storage is null and new entries carry a null appKey until init runs again.
     */
    public void release() {
        try {
            closeDb();
            this.appKey = null;
        } catch (perr$NullPointerException ignored) {
        }
    }

    /**
     * One request as passed through process and stored by Storage; sendMode defaults to TIMED and
     * delay to 6.
     */
    public static class RequestEntry {
        public boolean netEvent = false;
        /**
         * Below 1 means not stored; insertEntry sets it to the new row id, and updateDone and
         * touchEntry skip entries without one.
         */
        public long id;
        public String url;
        public String urlGroup;
        public String tag;
        public String actionKey;
        public String body;
        public String appKey;
        public String extra;
        public String jsonPayload;
        public util.SendMode sendMode = util.SendMode.TIMED;
        /**
         * canSend clears body for entries whose delay is below 4 when the config asks for it.
         */
        public int delay = 6;

        /**
         * Logs with a fixed tag followed by this entry's URL, so lines can be traced to the
         * request they describe.
         */
        public void logEntry(int level, String message) {
            int check = StringBuilderHelper.concat();
            String prefix = check * 2 % check != 0 ? StringSplitter.split(13, "") : "";
            util.logger._zerr(StringBuilderHelper.concat(prefix, -15) + url, level, message);
        }
    }

    /**
     * Opens the request database at schema version 2 and runs fixed statements on create, on
     * upgrade from below 2 and on downgrade below 2.
     */
    public static class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context applicationContext) {
            // A null CursorFactory gives the default cursors; the hooks below run when Storage
            // calls getWritableDatabase.
            super(applicationContext, databaseName(), null, 2);
        }

        private static String databaseName() {
            int check = StringSplitter.split();
            return StringSplitter.split(81, check * 2 % check != 0
                    ? StringBuilderHelper.concat("", 61) : "");
        }

        /**
         * Fills a generated format string with a generated value and the given SQL, then runs the
         * result as one statement.
         */
        private void execFormatted(SQLiteDatabase db, String sql) {
            int check = StringSplitter.split();
            String format = StringSplitter.split(81, check * 5 % check != 0
                    ? StringBuilderHelper.concat("", 46) : "");
            check = StringSplitter.split();
            db.execSQL(String.format(format, StringSplitter.split(34, check * 3 % check == 0 ? ""
                    : StringBuilderHelper.concat("", 5)), sql));
        }

        /**
         * Like execFormatted but places two SQL fragments into the format before running it as one
         * statement.
         */
        private void execFormattedPair(SQLiteDatabase db, String firstSql, String secondSql) {
            int check = StringSplitter.split();
            String format = StringSplitter.split(1265, check * 5 % check == 0 ? ""
                    : StringSplitter.split(39, ""));
            check = StringSplitter.split();
            db.execSQL(String.format(format, StringSplitter.split(5, check * 5 % check != 0
                    ? StringBuilderHelper.concat("", 15) : ""), firstSql, secondSql));
        }

        /**
         * Runs a single generated statement when the database file has no schema yet;
         * perr$NullPointerException is swallowed.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                int check = StringBuilderHelper.concat();
                db.execSQL(StringBuilderHelper.concat(check * 3 % check == 0 ? ""
                        : StringSplitter.split(115, ""), 71));
            } catch (perr$NullPointerException ignored) {
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only databases created before version 2 get the paired statement built from two
            // generated fragments.
            if (oldVersion < 2) {
                int check = StringSplitter.split();
                String firstSql = StringSplitter.split(51, check * 5 % check != 0
                        ? StringBuilderHelper.concat("", 32) : "");
                check = StringSplitter.split();
                execFormattedPair(db, firstSql, StringSplitter.split(19, check * 4 % check == 0 ? ""
                        : StringBuilderHelper.concat("", 107)));
            }
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs the generated statement only when the requested version is below 2.
            if (newVersion < 2) {
                int check = StringBuilderHelper.concat();
                execFormatted(db, StringBuilderHelper.concat(check * 5 % check != 0
                        ? StringSplitter.split(65, "") : "", 2107));
            }
        }
    }

    /**
     * The callback runs first on both outcomes so the stored row reflects success or failure;
     * onDone runs only after a success, and a failure is logged at level 4 instead.
     */
    private static void finish(final ResultCallback callback, final RequestEntry request,
                               final Runnable onDone, final boolean okay) {
        try {
            callback.onResult(okay);
            if (!okay) {
                int check = StringBuilderHelper.concat();
                request.logEntry(4, StringBuilderHelper.concat(check * 2 % check == 0 ? ""
                        : StringBuilderHelper.concat("", 94), -31));
                return;
            }
            onDone.run();
        } catch (perr$NullPointerException ignored) {
        }
    }

    /**
     * Inner class, so it can log and build entries through RequestQueue.this; enabled gates every
     * database method, and once it turns false each method returns its early default.
     */
    public class Storage {
        /**
         * Read by isEnabled; false when the QUEUE_ENABLED setting is off or after closeDb.
         */
        public boolean enabled;
        private SQLiteDatabase db;
        /**
         * Only ever incremented, so once more than five errors have occurred in this Storage's
         * lifetime, every later error closes it.
         */
        private int failures = 0;
        /**
         * Starts at 0, so the first cleanup call always runs.
         */
        private Long lastSync = 0L;
        /**
         * Compared with each request's actionKey in canSend via util.compareVersions.
         */
        private String key;
        /**
         * JSON object whose sections, keyed by "", a urlGroup or a full URL, are merged per
         * request by mergeConfig.
         */
        private JSONObject config;

        /**
         * When the setting disables the queue the constructor returns at once, leaving db and
         * config unset; any later exception goes to onError as critical, which closes the database
         * and disables this Storage.
         */
        public Storage(Context ctx) {
            this.enabled = util.settings.getBoolean(conf.QUEUE_ENABLED, true);
            if (!enabled) return;

            try {
                final boolean debug = util.isDebug(ctx.getPackageName());
                int check = StringBuilderHelper.concat();
                this.key = util.settings.getString(conf.QUEUE_KEY,
                        StringBuilderHelper.concat(check * 3 % check != 0
                                ? StringSplitter.split(77, "") : "", 3));
                this.db = new DbHelper(ctx).getWritableDatabase();
                check = StringBuilderHelper.concat();
                this.config = util.settings.getJson(conf.QUEUE_CONFIG, RemoteConfig.defaults.
                        optJSONObject(StringBuilderHelper.concat(check * 5 % check == 0 ? ""
                                : StringSplitter.split(63, ""), -95)));
                // Used when neither the settings nor RemoteConfig.defaults supply a config; the
                // literal chosen depends on debug, and a parse failure lands in the catch below.
                if (this.config == null) {
                    check = StringBuilderHelper.concat();
                    this.config = new JSONObject(debug
                            ? StringBuilderHelper.concat(check * 3 % check == 0 ? ""
                                    : StringSplitter.split(79, ""), 32)
                            : StringBuilderHelper.concat(check * 2 % check != 0
                                    ? StringBuilderHelper.concat("", 69) : "", 124));
                }

                // Only debug builds merge an override config.
                if (!debug) return;
                check = StringBuilderHelper.concat();
                JSONObject override = util.settings.getJson(conf.QUEUE_CONFIG_OVERRIDE,
                        RemoteConfig.defaults.optJSONObject(StringBuilderHelper.concat(
                                check * 5 % check == 0 ? "" : StringSplitter.split(3, ""), 54)));
                if (override == null) return;
                // The merge is shallow: an override key replaces the whole top-level value, so an
                // override {"x":{"a":1}} replaces the entire "x" section.
                Iterator<String> it = override.keys();
                while (it.hasNext()) {
                    final String key = it.next();
                    this.config.put(key, override.get(key));
                }
            } catch (Exception e) {
                onError(e, true);
            }
        }

        /**
         * getColumnIndexOrThrow throws IllegalArgumentException for an unknown column, which this
         * catch does not cover, so it reaches the caller; 0 is returned only for
         * perr$NullPointerException.
         */
        private int readInt(Cursor cursor, String name) {
            try {
                return cursor.getInt(cursor.getColumnIndexOrThrow(name));
            } catch (perr$NullPointerException ignored) {
                return 0;
            }
        }

        // Resends stored entries, at most once every five minutes.
        @SuppressLint("DefaultLocale")
        public void cleanup() {
            // A disabled Storage logs at level 4 and returns.
            if (!enabled) {
                int check = StringBuilderHelper.concat();
                logTo(RequestQueue.this, 4, StringBuilderHelper.concat(check * 2 % check != 0
                        ? StringBuilderHelper.concat("", 71) : "", 134));
                return;
            }
            long now = System.currentTimeMillis();
            // Skips when the last run was under 300000 ms ago; with lastSync 1000000 and now
            // 1200000, 1300000 exceeds now, so nothing runs.
            if (lastSync + 5 * 60 * 1000 > now)
                return;

            // lastSync is updated before querying, so even a pass that fails waits another five
            // minutes.
            lastSync = now;
            // Rows are selected against a time five minutes back, passed as the last value in the
            // generated selection; now 1000000 gives 700000.
            long cutoff = now - 5 * 60 * 1000;
            int check = StringBuilderHelper.concat();
            String format = StringBuilderHelper.concat(check * 4 % check != 0
                    ? StringBuilderHelper.concat("", 2) : "", 6);
            check = StringBuilderHelper.concat();
            String formatArg0 = StringBuilderHelper.concat(check * 3 % check != 0
                    ? StringBuilderHelper.concat("", 69) : "", 12);
            check = StringBuilderHelper.concat();
            String formatArg1 = StringBuilderHelper.concat(check * 5 % check == 0 ? ""
                    : StringBuilderHelper.concat("", 43), 55);
            check = StringBuilderHelper.concat();
            String formatArg2 = StringBuilderHelper.concat(check * 5 % check != 0
                    ? StringSplitter.split(120, "") : "", 1287);
            String sql = String.format(format, formatArg0, formatArg1, formatArg2, cutoff);

            check = StringBuilderHelper.concat();
            logTo(RequestQueue.this, 7, StringBuilderHelper.concat(check * 3 % check == 0 ? ""
                    : StringSplitter.split(74, ""), 5) + sql);

            check = StringBuilderHelper.concat();
            // Counts rows matching the same selection as the query below, only for the level 5
            // log.
            long count = DatabaseUtils.queryNumEntries(db, StringBuilderHelper.concat(check * 3 % check != 0
                    ? StringBuilderHelper.concat("", 38) : "", 6), sql);
            check = StringBuilderHelper.concat();
            logTo(RequestQueue.this, 5, StringBuilderHelper.concat(check * 2 % check == 0 ? ""
                    : StringBuilderHelper.concat("", 21), 4) + count);
            try {
                check = StringBuilderHelper.concat();
                String table = StringBuilderHelper.concat(check * 4 % check != 0
                        ? StringBuilderHelper.concat("", 124) : "", 4);
                String[] columns = new String[8];
                check = StringBuilderHelper.concat();
                columns[0] = StringBuilderHelper.concat(check * 2 % check == 0 ? ""
                        : StringBuilderHelper.concat("", 106), -86);
                check = StringBuilderHelper.concat();
                columns[1] = StringBuilderHelper.concat(check * 5 % check == 0 ? ""
                        : StringSplitter.split(78, ""), 153);
                check = StringBuilderHelper.concat();
                columns[2] = StringBuilderHelper.concat(check * 3 % check == 0 ? ""
                        : StringBuilderHelper.concat("", 15), 5);
                check = StringBuilderHelper.concat();
                columns[3] = StringBuilderHelper.concat(check * 3 % check != 0
                        ? StringSplitter.split(70, "") : "", 14);
                check = StringBuilderHelper.concat();
                columns[4] = StringBuilderHelper.concat(check * 2 % check != 0
                        ? StringBuilderHelper.concat("", 46) : "", 561);
                check = StringBuilderHelper.concat();
                columns[5] = StringBuilderHelper.concat(check * 5 % check != 0
                        ? StringSplitter.split(95, "") : "", 945);
                check = StringBuilderHelper.concat();
                columns[6] = StringBuilderHelper.concat(check * 4 % check != 0
                        ? StringBuilderHelper.concat("", 53) : "", 2793);
                check = StringBuilderHelper.concat();
                columns[7] = StringBuilderHelper.concat(check * 2 % check != 0
                        ? StringSplitter.split(111, "") : "", 3);
                // try-with-resources closes the cursor even when reading a row throws.
                try (Cursor cursor = db.query(table, columns, sql, null, null, null, null, null)) {
                    while (cursor.moveToNext()) {
                        final RequestEntry entry = readEntry(cursor);
                        try {
                            check = StringBuilderHelper.concat();
                            logTo(RequestQueue.this, 5, StringBuilderHelper.concat(check * 3 % check != 0
                                    ? StringSplitter.split(124, "") : "", -85) + entry.url);
                            // Each resend has its own catch, so one failing entry is logged and
                            // the loop carries on with the rest.
                            util.resend(entry);
                        } catch (Exception e) {
                            check = StringBuilderHelper.concat();
                            entry.logEntry(4, StringBuilderHelper.concat(check * 4 % check != 0
                                    ? StringSplitter.split(113, "") : "", 69) + zerr.e2s(e));
                        }
                    }
                }
            } catch (Exception e) {
                // Query failures count as non-critical, so they close the database only once more
                // than five errors have occurred.
                onError(e, false);
            }
        }

        /**
         * Reads eight columns by generated names into a new entry; sendMode is null and netEvent
         * false, and urlGroup is recomputed from the URL by buildEntry.
         */
        private RequestEntry readEntry(Cursor cursor) {
            int check = StringSplitter.split();
            int id = readInt(cursor, StringSplitter.split(53, check * 4 % check != 0
                    ? StringBuilderHelper.concat("", 68) : ""));
            check = StringSplitter.split();
            int delay = readInt(cursor, StringSplitter.split(5, check * 2 % check != 0
                    ? StringSplitter.split(115, "") : ""));
            check = StringSplitter.split();
            String url = readString(cursor, StringSplitter.split(141, check * 5 % check == 0 ? ""
                    : StringBuilderHelper.concat("", 103)));
            check = StringSplitter.split();
            String extra = readString(cursor, StringSplitter.split(4, check * 2 % check == 0 ? ""
                    : StringSplitter.split(62, "")));
            check = StringSplitter.split();
            String jsonPayload = readString(cursor, StringSplitter.split(35, check * 5 % check == 0 ? ""
                    : StringBuilderHelper.concat("", 39)));
            check = StringSplitter.split();
            String body = readString(cursor, StringSplitter.split(48, check * 2 % check != 0
                    ? StringSplitter.split(82, "") : ""));
            check = StringSplitter.split();
            String tag = readString(cursor, StringSplitter.split(3, check * 3 % check == 0 ? ""
                    : StringBuilderHelper.concat("", 103)));
            check = StringSplitter.split();
            return newEntry(RequestQueue.this, id, delay, url, extra, jsonPayload, null, body, tag,
                    readString(cursor, StringSplitter.split(253, check * 2 % check != 0
                            ? StringBuilderHelper.concat("", 98) : "")), false);
        }

        /**
         * Every error is logged; a critical one, or any error once failures passes 5, disables and
         * closes this Storage and reports through util.reportDetails at level 3.
         */
        private void onError(Exception e, boolean critical) {
            logTo(RequestQueue.this, 4, zerr.e2s(e));

            failures += 1;
            if (critical || failures > 5) {
                closeDb();
                int check = StringBuilderHelper.concat();
                String prefix = check * 5 % check != 0 ? StringSplitter.split(85, "") : "";
                util.reportDetails(3, StringBuilderHelper.concat(prefix, 107), e.getMessage(), zerr.e2s(e), true);
            }
        }

        /**
         * As in readInt, a missing column throws to the caller; null is returned only for
         * perr$NullPointerException.
         */
        private String readString(Cursor cursor, String name) {
            try {
                return cursor.getString(cursor.getColumnIndexOrThrow(name));
            } catch (perr$NullPointerException ignored) {
                return null;
            }
        }

        // Merges the config sections matching the entry into one object.
        private JSONObject mergeConfig(RequestEntry request) {
            JSONObject out = new JSONObject();
            // Sections are applied in order "", urlGroup, url, so later ones override earlier
            // keys: "" {"a":1} and url {"a":2} yield a=2; null names and absent sections are
            // skipped.
            String[] groups = new String[]{"", request.urlGroup, request.url};
            for (String name : groups) {
                if (name == null) continue;
                if (!config.has(name)) continue;
                try {
                    JSONObject sub = config.getJSONObject(name);
                    Iterator<String> it = sub.keys();
                    while (it.hasNext()) {
                        final String key = it.next();
                        out.put(key, sub.get(key));
                    }
                } catch (JSONException e) {
                    int check = StringBuilderHelper.concat();
                    String prefix = check * 4 % check != 0 ? StringSplitter.split(28, "") : "";
                    logTo(RequestQueue.this, 5, StringBuilderHelper.concat(prefix, 130) + zerr.e2s(e));
                }
            }
            return out;
        }

        /**
         * enabled is cleared first, so later calls return early even if close throws or db was
         * never opened.
         */
        public void closeDb() {
            this.enabled = false;
            try {
                db.close();
            } catch (Exception ignored) {
            }
        }

        /**
         * Returns false only when the first config flag is set or actionKey compares below key;
         * otherwise returns true, possibly after clearing the body.
         */
        public boolean canSend(RequestEntry request) {
            if (!enabled) return true;
            JSONObject cfg = mergeConfig(request);

            int check = StringSplitter.split();
            if (cfg.optBoolean(StringSplitter.split(1247, check * 4 % check != 0
                    ? StringBuilderHelper.concat("", 41) : ""))) return false;

            if (util.compareVersions(request.actionKey, key) < 0) {
                return false;
            }

            check = StringSplitter.split();
            if (cfg.optBoolean(StringSplitter.split(137, check * 2 % check != 0
                            ? StringBuilderHelper.concat("", 110) : ""),
                    true
            ))
                return true;

            // clear the body
            if (request.delay < 4)
                request.body = null;
            return true;
        }

        /**
         * Sets one column to the current time on success or NULL on failure, clears a second
         * column, and returns true once the update runs, even if no row matched the id.
         */
        public boolean updateDone(RequestEntry request, boolean success) {
            if (!enabled) return false;
            if (request.id < 1) return false;

            final ContentValues cv = new ContentValues(2);
            int check = StringSplitter.split();
            cv.put(StringSplitter.split(6, check * 2 % check == 0 ? ""
                    : StringBuilderHelper.concat("", 124)), success ? System.currentTimeMillis() : null);
            check = StringSplitter.split();
            cv.put(StringSplitter.split(4, check * 4 % check != 0
                    ? StringBuilderHelper.concat("", 88) : ""), ((Integer) null));
            try {
                check = StringSplitter.split();
                String table = StringSplitter.split(3, check * 5 % check == 0 ? ""
                        : StringBuilderHelper.concat("", 11));
                check = StringSplitter.split();
                String whereFormat = StringSplitter.split(29, check * 2 % check == 0 ? ""
                        : StringSplitter.split(122, ""));
                check = StringSplitter.split();
                db.update(table, cv, String.format(whereFormat, StringSplitter.split(33,
                        check * 5 % check != 0 ? StringSplitter.split(55, "") : ""), request.id), null);
                return true;
            } catch (Exception e) {
                onError(e, true);
            }
            return false;
        }

        /**
         * Stamps the stored row with the current time; errors here are non-critical and return
         * false.
         */
        public boolean touchEntry(RequestEntry request) {
            if (!enabled) return false;
            if (request.id < 1) return false;

            final ContentValues cv = new ContentValues(1);
            int check = StringBuilderHelper.concat();
            cv.put(StringBuilderHelper.concat(check * 3 % check != 0
                    ? StringSplitter.split(64, "") : "", 77), System.currentTimeMillis());
            try {
                check = StringBuilderHelper.concat();
                String table = StringBuilderHelper.concat(check * 4 % check != 0
                        ? StringSplitter.split(32, "") : "", 6);
                check = StringBuilderHelper.concat();
                String whereFormat = StringBuilderHelper.concat(check * 3 % check == 0 ? ""
                        : StringSplitter.split(121, ""), 97);
                check = StringBuilderHelper.concat();
                db.update(table, cv, String.format(whereFormat, StringBuilderHelper.concat(
                        check * 4 % check == 0 ? "" : StringSplitter.split(37, ""), 1221), request.id),
                        null);
                return true;
            } catch (Exception e) {
                onError(e, false);
            }
            return false;
        }

        /**
         * Builds a selection that starts with a URL match and then adds a clause by send mode:
         * TIMED adds a tag and time window, CONDITIONAL adds fixed clauses, and ALWAYS adds
         * nothing; returns whether any row matches.
         */
        @SuppressLint("DefaultLocale")
        public boolean hasPending(RequestEntry request) {
            if (!enabled) return false;

            Cursor cursor = null;
            try {
                JSONObject cfg = mergeConfig(request);
                int check = StringBuilderHelper.concat();
                String urlFormat = StringBuilderHelper.concat(check * 3 % check == 0 ? ""
                        : StringBuilderHelper.concat("", 111), 141);
                check = StringBuilderHelper.concat();
                StringBuilder selection = new StringBuilder(String.format(urlFormat,
                        StringBuilderHelper.concat(check * 5 % check != 0
                                ? StringBuilderHelper.concat("", 79) : "", 729),
                        request.url));
                util.SendMode mode = request.sendMode;
                check = StringBuilderHelper.concat();
                // A config flag forces ALWAYS, so only the URL clause applies.
                if (cfg.optBoolean(StringBuilderHelper.concat(check * 5 % check == 0 ? ""
                        : StringSplitter.split(113, ""), 30)))
                    mode = util.SendMode.ALWAYS;

                if (mode == util.SendMode.TIMED) {
                    long now = System.currentTimeMillis();
                    check = StringBuilderHelper.concat();
                    // The window defaults to 300000 ms unless the config supplies one; with now
                    // 1000000 the default gives a cutoff of 700000.
                    long cutoff = cfg.optLong(StringBuilderHelper.concat(check * 3 % check == 0 ? ""
                            : StringSplitter.split(29, ""), 61), 5 * 60 * 1000);
                    cutoff = now - cutoff;

                    check = StringBuilderHelper.concat();
                    String outerFormat = StringBuilderHelper.concat(check * 3 % check != 0
                            ? StringBuilderHelper.concat("", 26) : "", 903);
                    check = StringBuilderHelper.concat();
                    String innerFormat = StringBuilderHelper.concat(check * 5 % check == 0 ? ""
                            : StringSplitter.split(89, ""), 5);
                    check = StringBuilderHelper.concat();
                    String innerArg = StringBuilderHelper.concat(check * 4 % check == 0 ? ""
                            : StringSplitter.split(11, ""), 27);
                    String inner = String.format(innerFormat, innerArg, request.tag);
                    check = StringBuilderHelper.concat();
                    String outerArg = StringBuilderHelper.concat(check * 5 % check != 0
                            ? StringBuilderHelper.concat("", 120) : "", 567);
                    selection.append(String.format(outerFormat, inner, outerArg, cutoff));
                }
                else if (mode == util.SendMode.CONDITIONAL) {
                    check = StringBuilderHelper.concat();
                    selection.append(StringBuilderHelper.concat(check * 5 % check != 0
                            ? StringSplitter.split(25, "") : "", 255));
                    check = StringBuilderHelper.concat();
                    String format = StringBuilderHelper.concat(check * 3 % check == 0 ? ""
                            : StringSplitter.split(61, ""), 123);
                    check = StringBuilderHelper.concat();
                    String formatArg0 = StringBuilderHelper.concat(check * 5 % check == 0 ? ""
                            : StringBuilderHelper.concat("", 98), 441);
                    check = StringBuilderHelper.concat();
                    String formatArg1 = StringBuilderHelper.concat(check * 2 % check == 0 ? ""
                            : StringSplitter.split(29, ""), 20);
                    selection.append(String.format(format, formatArg0, formatArg1));
                }

                check = StringBuilderHelper.concat();
                String table = StringBuilderHelper.concat(check * 4 % check == 0 ? ""
                        : StringSplitter.split(35, ""), 43);
                check = StringBuilderHelper.concat();
                String[] columns = new String[]{
                        StringBuilderHelper.concat(check * 5 % check != 0
                                ? StringSplitter.split(6, "") : "", 2091)
                };

                cursor = db.query(table, columns, selection.toString(), null, null,
                        null, null, null);
                boolean out = cursor.getCount() > 0;
                cursor.close();
                return out;
            } catch (Exception e) {
                // Errors are critical; the cursor is closed if it was opened, and a null cursor
                // throws NullPointerException, which the empty catch absorbs.
                onError(e, true);
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        }

        /**
         * Writes six fields of the entry and stores the new row id in entry.id; on failure the
         * error is critical and the id keeps its old value.
         */
        public boolean insertEntry(RequestEntry entry) {
            if (!enabled) return false;
            final ContentValues cv = new ContentValues();
            int check = StringBuilderHelper.concat();
            cv.put(StringBuilderHelper.concat(check * 5 % check != 0
                    ? StringSplitter.split(73, "") : "", 3), entry.url);
            check = StringBuilderHelper.concat();
            cv.put(StringBuilderHelper.concat(check * 5 % check != 0
                    ? StringBuilderHelper.concat("", 124) : "", 425), entry.delay);
            check = StringBuilderHelper.concat();
            cv.put(StringBuilderHelper.concat(check * 5 % check != 0
                    ? StringBuilderHelper.concat("", 98) : "", 5), entry.tag);
            check = StringBuilderHelper.concat();
            cv.put(StringBuilderHelper.concat(check * 5 % check == 0 ? ""
                    : StringBuilderHelper.concat("", 107), -33), entry.actionKey);
            check = StringBuilderHelper.concat();
            cv.put(StringBuilderHelper.concat(check * 3 % check == 0 ? ""
                    : StringBuilderHelper.concat("", 3), 1593), entry.extra);
            check = StringBuilderHelper.concat();
            cv.put(StringBuilderHelper.concat(check * 4 % check != 0
                    ? StringBuilderHelper.concat("", 23) : "", 475), entry.appKey);
            try {
                check = StringBuilderHelper.concat();
                entry.id = db.insertOrThrow(StringBuilderHelper.concat(check * 3 % check != 0
                        ? StringBuilderHelper.concat("", 107) : "", 61), null, cv);
                return true;
            } catch (Exception e) {
                onError(e, true);
                return false;
            }
        }


        /**
         * While enabled, returns the database version as decimal text in place of input; when
         * disabled or on error, input comes back unchanged.
         */
        public String appendVersion(String input) {
            if (enabled) {
                try {
                    input = "" + db.getVersion();

                } catch (Exception ignored) {
                }
            }
            return input;
        }
    }
}
