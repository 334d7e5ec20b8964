/*
 * Static services shared across the package. util.init keeps the application context and opens the
 * settings store, and recordEvent, the gates, the config cipher and log_file all read them, so
 * init must run first. Reports, traces and setting changes all end in the one zerr logger.
 * stateStore keeps device states such as online, which updateState sets and onConnectivityChanged
 * replays to listeners. send hands queued requests to etask.run and answers through a callback,
 * while AlarmBase, CrashHandler and log_file are small helpers that keep their own state.
 */
package com.dorvobex.pnet;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The part's shared services: settings and state stores, logging, reports, files, network helpers. */
public class util {

    public enum SendMode { TIMED, ALWAYS, CONDITIONAL }

    public static final String alarmAction = "com.dorvobex.pnet.action.ALARM";
    public static final String displayChangedAction = "com.dorvobex.pnet.action.DISPLAY_CHANGED";
    public static final conf.ConfigKey flagKey = conf.flag;
    public static final String logPrefix = "pnet";
    /**
     * Computed once at class load from the device model and the Android release, joined by one
     * space.
     */
    public static final String build_info = Build.MODEL + " " + Build.VERSION.RELEASE;
    /**
     * Plain mutable statics with no synchronization; a reader sees whatever value was last
     * assigned.
     */
    public static String variant = "release";
    public static boolean sendEnabled = true;

    /**
     * Single instances shared by every caller in the process; stateStore and strict are separate
     * state sets, so a key set in one is not seen in the other.
     */
    public static final zerr logger = new zerr();
    public static final state stateStore = new state();
    public static final state strict = new state();
    public static final log_file errorLog = new log_file();
    /** The service process's result channel; none is handed on in this process. */
    public static BroadcastActions.ClientChannel remote;
    public static conf settings;
    /**
     * Null until init. Before then runAction does nothing and isDebug answers false, while
     * getInterfaceName, the cipher and log_file need it set.
     */
    private static Context appContext;
    /**
     * Retry counts in rising order; lookupAction maps a count found here to its one-based
     * position.
     */
    private static final int[] RETRY_STEPS = {5, 30, 60, 120, 360, 720};

    /** Opens the settings store; the app calls it before it starts the part. */
    public static void init(final Context ctx) {
        // The application context is kept rather than ctx itself, so an Activity passed in is not
        // held after it ends; each call replaces it.
        appContext = ctx.getApplicationContext();
        // The store is created only on the first call; later calls keep the existing one.
        if (settings == null) settings = new conf(appContext, logPrefix);
    }

    /**
     * Each call builds a new comp; two loggers with the same tag are separate objects that write
     * through the same zerr.
     */
    public static zerr.comp getLogger(final String tag) { return new zerr.comp(tag); }

    // ---- reports: written to the log
    public static void report(final int level, final String msg, final boolean send) {
        reportDetails(level, msg, "", "", send);
    }

    public static void reportDetails(final int level, final String event, final String msg,
                                     final String details, final boolean send) {
        // The three texts are joined with single spaces, so empty parts leave trailing spaces. For
        // example, report(5, "x", ...) logs "x  " under tag report.
        logger._zerr("report", level, event + " " + msg + " " + details);
    }

    /**
     * Level 3 becomes Log.ERROR in zerr.
     */
    public static void reportError(final String msg, final String detail) { reportDetails(3, msg, detail, "", true); }

    public static void reportEvent(final String event, final String value, final String text) {
        // Level 5 becomes Log.INFO in zerr.
        reportDetails(5, event, value, text, true);
    }

    public static void reportCount(final int level, final String name, final Integer count, final boolean send) {
        // The count is turned into text by concatenation, so a null count logs as the word null.
        reportDetails(level, name, "" + count, "", send);
    }

    public static void sendEvent(final String name, final String payload) { reportDetails(5, name, payload, "", true); }

    /**
     * Level 7 becomes Log.DEBUG under tag trace.
     */
    public static void trace(final String event, final String id) { logger._zerr("trace", 7, event + " " + id); }

    /**
     * Appends the state map as state.toString prints it, for example {online=true}.
     */
    public static void logState(final String msg) { logger._zerr("state", 5, msg + " " + stateStore); }

    public static boolean isChangeLogEnabled() { return isDebug(null); }

    public static void logSettingChange(final String name, final String key, final String value, final String cls) {
        logger._zerr(name, 7, key + "=" + value + " (" + cls + ")");
    }

    /** Stamps the time of an event under its key. */
    public static void recordEvent(final conf.ConfigKey key) { settings.setLong(key, System.currentTimeMillis()); }

    // ---- gates and modes
    public static boolean isStopped(final boolean log) {
        final boolean stopped = settings.getBoolean(conf.setting37);
        if (stopped && log) logger._zerr("svc", 5, "stopped");
        return stopped;
    }

    public static boolean isBlocked() { return settings.getBoolean(conf.setting171); }

    /**
     * Defaults to 1 when the given store holds no RUN_MODE; the store is passed in rather than
     * taken from settings.
     */
    public static int getRunMode(final conf s) { return s.getInt(conf.RUN_MODE, 1); }

    public static boolean is_pay_only() { return settings.getBoolean(conf.PAY_ONLY); }

    public static boolean isFlagSet(final conf.ConfigKey key) { return settings.getBoolean(key); }

    /**
     * Answers true for every name.
     */
    public static boolean shouldPersist(final String name) { return true; }

    public static boolean isDebug(final String pkg) {
        // The answer depends only on this app's FLAG_DEBUGGABLE bit, whatever pkg is, and is false
        // before init.
        return appContext != null && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean skipCallMonitor(final Context ctx) {
        // Devices without the telephony feature skip call monitoring.
        return !ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static int apiLevel() { return Build.VERSION.SDK_INT; }

    public static long getUptime() { return SystemClock.uptimeMillis(); }

    public static String defaultFilter() { return logPrefix; }

    /**
     * Sets a JVM system property for the whole process.
     */
    public static void set_prop(final String name, final String value) { System.setProperty(name, value); }

    public static boolean has_remote() { return remote != null; }

    /** Runs a named action: broadcast inside the app to whoever handles it. */
    public static void runAction(final String action) {
        // setPackage keeps the broadcast inside this app; before init nothing is sent.
        if (appContext != null) appContext.sendBroadcast(new Intent(action).setPackage(appContext.getPackageName()));
    }

    /**
     * Queues r on the main thread. A new Handler is made per call, so no handle is kept to remove
     * it later.
     */
    public static void post(final Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /**
     * Bounds v to the range from min to max, so clamp(500, 0, 100) is 100. If min is above max,
     * the result is min.
     */
    public static long clamp(final long v, final long min, final long max) { return Math.max(min, Math.min(max, v)); }

    /** The action for a retry count: its step on the retry ladder and a label. */
    public static Pair<Integer, String> lookupAction(final Integer count) {
        // A linear search. Count 30 matches index 1 and gives (2, "30 alarms"), while a count not
        // in the table, such as 45, gives null. The Integer is unboxed for the comparison, so a
        // null count throws.
        for (int i = 0; i < RETRY_STEPS.length; i++) {
            if (RETRY_STEPS[i] == count) return new Pair<>(i + 1, count + " alarms");
        }
        return null;
    }

    // ---- state of the device
    public static void updateState(final Context ctx) {
        // With no active network the answer is null, which counts as offline.
        final NetworkInfo ni = getConnectivityManager(ctx).getActiveNetworkInfo();
        // state.set tells listeners only when the stored value actually changes.
        stateStore.set(state.online, ni != null && ni.isConnected());
    }

    /**
     * Nothing is read from the system here, unlike updateState; refresh re-tells every key already
     * stored so listeners reread them.
     */
    public static void onConnectivityChanged(final Context ctx) { stateStore.refresh(); }

    // ---- network
    public static ConnectivityManager getConnectivityManager(final Context ctx) {
        return (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static String getInterfaceName() {
        // Uses the application context saved by init rather than one passed in.
        final ConnectivityManager cm = getConnectivityManager(appContext);
        final LinkProperties lp = cm.getLinkProperties(cm.getActiveNetwork());
        // Null when the active network has no link properties.
        return lp == null ? null : lp.getInterfaceName();
    }

    /**
     * Network callbacks are used from API 21 (Lollipop) on; useConnectivityReceiver always gives
     * the opposite answer.
     */
    public static boolean useNetworkCallback() { return apiLevel() >= Build.VERSION_CODES.LOLLIPOP; }

    public static boolean useConnectivityReceiver() { return !useNetworkCallback(); }

    public static void registerNetworkCallback(final ConnectivityManager cm, final ConnectivityManager.NetworkCallback cb) {
        // The builder adds nothing beyond its defaults, so cb hears about networks in general
        // rather than one transport.
        cm.registerNetworkCallback(new NetworkRequest.Builder().build(), cb);
    }

    public static void unregisterNetworkCallback(final ConnectivityManager cm, final ConnectivityManager.NetworkCallback cb) {
        cm.unregisterNetworkCallback(cb);
    }

    /** Posts a queued request to its url; the callback gets whether the server took it. */
    public static void send(final RequestQueue.RequestEntry entry, final RequestQueue.ResultCallback cb) {
        // The request runs inside etask.run, and cb is called from within that task, not from the
        // code that called send.
        etask.run(() -> {
            boolean ok = false;
            try {
                final HttpURLConnection c = (HttpURLConnection) new URL(entry.url).openConnection();
                // body wins over jsonPayload; with neither, the request goes out without a body.
                final String body = entry.body != null ? entry.body : entry.jsonPayload;
                if (body != null) {
                    // Enabling output makes HttpURLConnection send the request as a POST.
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // Any 2xx status counts as taken. For example, 204 / 100 is 2, while 304 gives 3.
                ok = c.getResponseCode() / 100 == 2;
                c.disconnect();
            } catch (IOException e) {
                // A connection or write failure is logged as a warning and ok stays false, so cb
                // still gets an answer.
                logger._zerr("send", 4, entry.url + " " + zerr.e2s(e));
            }
            cb.onResult(ok);
        });
    }

    /**
     * The result passed to the callback is dropped.
     */
    public static void resend(final RequestQueue.RequestEntry entry) { send(entry, ok -> { }); }

    public static int compareVersions(final String a, final String b) {
        // Null becomes an empty string, which splits into one empty part that part() reads as 0.
        final String[] x = (a == null ? "" : a).split("\\."), y = (b == null ? "" : b).split("\\.");
        // Walks to the longer length and counts missing parts as 0. So "1.2" equals "1.2.0", and
        // "1.10" is above "1.9" because 10 beats 9.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            final int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(final String[] v, final int i) {
        try {
            // Non-digits are stripped first, so "3b" reads as 3. A part with no digits, or one too
            // long for an int, fails to parse and is caught as 0.
            return i < v.length ? Integer.parseInt(v[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Zero-pads to width, so formatNumber(7, 3) is "007"; a number wider than width is printed in
     * full.
     */
    public static String formatNumber(final int n, final int width) { return String.format("%0" + width + "d", n); }

    public static String formatDuration(final long ms) {
        // Below a second it gives milliseconds, below a minute whole seconds, and otherwise
        // minutes and leftover seconds. For example, 999 gives "999ms", 59999 gives "59s" and
        // 61500 gives "1m1s". Hours are not split out, so 3600000 gives "60m0s".
        return ms < 1000 ? ms + "ms" : ms < 60000 ? ms / 1000 + "s" : ms / 60000 + "m" + (ms / 1000) % 60 + "s";
    }

    // ---- files and the config file's cipher
    public static boolean fileExists(final String path) { return new File(path).exists(); }

    public static void moveFile(final String from, final String to) { new File(from).renameTo(new File(to)); }

    public static byte[] readFile(final String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return in.readAllBytes();
        }
    }

    /**
     * Null in gives null out; the bytes are read as UTF-8.
     */
    public static String toText(final byte[] data) { return data == null ? null : new String(data, StandardCharsets.UTF_8); }

    /**
     * FileOutputStream truncates an existing file; in is read to its end but left open for the
     * caller to close.
     */
    public static void writeFile(final String path, final InputStream in) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            in.transferTo(out);
        }
    }

    public static String encrypt(final String text) throws Exception {
        final byte[] iv = new byte[16];
        // A fresh random 16-byte IV on each call, so the same text encrypts differently each time.
        new SecureRandom().nextBytes(iv);
        final byte[] data = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
        // The output is the IV followed by the ciphertext: copyOf grows the IV array, and the
        // ciphertext is copied in from byte 16. For "abc" that is 16 plus 16 padded bytes, or 44
        // Base64 characters.
        final byte[] out = Arrays.copyOf(iv, 16 + data.length);
        System.arraycopy(data, 0, out, 16, data.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(final String text) throws Exception {
        // NO_WRAP matches encrypt, so the input is one unbroken Base64 line.
        final byte[] in = Base64.decode(text, Base64.NO_WRAP);
        // Expects exactly the layout encrypt writes: the first 16 bytes are taken back as the IV
        // and the rest is deciphered.
        final byte[] plain = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(final int mode, final byte[] iv) throws Exception {
        // The key depends only on the package name: the first 16 bytes of its SHA-256 give an
        // AES-128 key, so every install of the same package derives the same key. This needs init,
        // since it reads appContext.
        final byte[] key = MessageDigest.getInstance("SHA-256").digest(appContext.getPackageName().getBytes(StandardCharsets.UTF_8));
        final Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(iv));
        return c;
    }

    // The values kept from an earlier install: none is kept outside the settings, so the current one stays.
    public static int restoreInt(final Context ctx, final int current) { return current; }

    public static long restoreLong(final Context ctx, final long current) { return current; }

    public static String restoreSerial(final Context ctx, final String current) { return current; }

    public static String restoreName(final Context ctx, final String current) { return current; }

    /** Log files in the app's files folder. */
    public static class log_file {
        /**
         * The name plus .log in the app's private files folder; needs init.
         */
        public String get_log_filename(final String name) { return new File(appContext.getFilesDir(), name + ".log").getPath(); }

        public FileWriter get_file_writer(final File file) {
            try {
                // Opens in append mode, so earlier lines stay. On failure it returns null, which
                // the caller must check.
                return new FileWriter(file, true);
            } catch (IOException e) {
                return null;
            }
        }

        public void destroy_file_writer(final FileWriter w, final boolean flush) {
            // A null writer from get_file_writer is accepted and ignored.
            if (w == null) return;
            try {
                // Errors from flush or close are swallowed.
                if (flush) w.flush();
                w.close();
            } catch (IOException ignore) {
            }
        }
    }

    /** Calls the failure action on an uncaught exception, then the handler that was there before. */
    public static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final String name;
        private final Runnable onCrash;
        /**
         * Captured when the handler is constructed, so the chain leads to whatever default handler
         * was set at that moment.
         */
        private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

        public CrashHandler(final String name, final Runnable onCrash) {
            this.name = name;
            this.onCrash = onCrash;
        }

        @Override
        public void uncaughtException(final Thread t, final Throwable e) {
            // Logged at error level, with the thread name and full stack trace, before anything
            // else runs.
            logger._zerr(name, 3, t.getName() + " " + zerr.e2s(e));
            // If onCrash itself throws, the previous handler is not reached.
            onCrash.run();
            // Passing on to the earlier handler keeps the platform's usual crash behaviour after
            // the action.
            if (previous != null) previous.uncaughtException(t, e);
        }
    }

    /** A repeating alarm: AlarmManager broadcasts its action, and each one calls onAlarm. */
    public static class AlarmBase extends BroadcastReceiver {
        public final String name, action;
        public final int requestCode;
        public final conf.ConfigKey key;
        /**
         * Counts onAlarm calls since construction; neither schedule nor cancel resets it.
         */
        public int triggerCount = 0;
        private Context context;
        private PendingIntent pending;

        public AlarmBase(final String name, final String action, final int requestCode, final conf.ConfigKey key) {
            this.name = name;
            this.action = action;
            this.requestCode = requestCode;
            this.key = key;
        }

        /**
         * first and interval are in milliseconds. first counts from now on the elapsed-realtime
         * clock, which runs through deep sleep; with wakeup false, a due alarm is held until the
         * device is awake anyway.
         */
        public void schedule(final Context ctx, final long first, final long interval, final boolean wakeup) {
            context = ctx;
            // The receiver is registered for its own action and not exported, so other apps cannot
            // trigger it.
            ctx.registerReceiver(this, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
            // The same requestCode with FLAG_UPDATE_CURRENT gives one PendingIntent, so scheduling
            // again replaces the earlier alarm rather than adding a second one.
            pending = PendingIntent.getBroadcast(ctx, requestCode, new Intent(action).setPackage(ctx.getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            ((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).setRepeating(
                    wakeup ? AlarmManager.ELAPSED_REALTIME_WAKEUP : AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + first, interval, pending);
        }

        public void cancel() {
            // Without a prior schedule, or after an earlier cancel, there is nothing to undo, so
            // the call does nothing.
            if (context == null) return;
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pending);
            context.unregisterReceiver(this);
            // Clearing context makes a second cancel a no-op and lets schedule start over.
            context = null;
        }

        /**
         * Every broadcast of the action lands here and is handed to onAlarm, which subclasses can
         * override.
         */
        @Override
        public void onReceive(final Context ctx, final Intent intent) { onAlarm(ctx); }

        public void onAlarm(final Context ctx) {
            triggerCount++;
            // Stamps the current time under key in settings, so init must have run.
            recordEvent(key);
        }
    }
}
