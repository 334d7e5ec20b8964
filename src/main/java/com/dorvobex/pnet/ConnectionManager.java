/*
 * Runs a start/stop lifecycle for a background connection. requestConnect and requestDisconnect
 * share one lock, and each launches connect or disconnect as an etask job plus a monitor thread
 * that later clears the matching task field. Connecting registers a state listener, starts the
 * handler refresh chain, creates a broadcast receiver, starts the session and an idle-check Timer,
 * and schedules a RetryAlarm; disconnecting undoes these. Setup runs in the constructor, or later
 * when a watched setting changes, and installs a crash handler that counts crashes and reconnects.
 * The started flag and the two task fields are the state these paths share.
 */
package com.dorvobex.pnet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class ConnectionManager {

    private final zerr.comp log = util.getLogger(StringCodec.concat("", 4));
    private final Context context;

    /**
     * Maps an alarm count to a settings key; initialize fills it with counts 5, 30, 60, 120, 360
     * and 720, and RetryAlarm reads it through getActions to record an event when its stored count
     * reaches one of them.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, conf.ConfigKey> actions = new HashMap<>();

    /**
     * Asks for a refresh only when the changed key is online, the store reports online and
     * suspended is not set; any other change is ignored.
     */
    private final state.listener stateListener = new state.listener() {
        public void onStateChanged(state.key k) {
            if (k != state.online) return;
            if (!util.stateStore.isSet(state.online)) return;
            if (util.stateStore.isSet(state.suspended)) return;
            triggerRefresh(ConnectionManager.this);
        }

        @Override
        public void on_changed(Object o) {
            // Only svc_client$ArrayOutOfBoundsException is swallowed here; any other exception
            // from the cast or the handler reaches the notifier.
            try {
                onStateChanged((state.key) o);
            } catch (svc_client$ArrayOutOfBoundsException ignore) {
            }
        }
    };

    /**
     * Set true at the end of connect and false by disconnect or by requestDisconnect cancelling an
     * in-flight connect; both request methods check it under lock.
     */
    private boolean started = false;
    private bcast_recv_svc receiver;
    private util.AlarmBase alarm;
    private NetworkMonitor2 session;

    private Timer timer;
    private final Object timerLock = new Object();

    private etask<Boolean> connectTask = null;
    private etask<Boolean> disconnectTask = null;
    private final Object lock = new Object();

    /**
     * Updates state, then either marks networkReady false (offline, suspended, or no state store)
     * and stops, or reposts itself while the manager is started; once a pass does not repost, the
     * chain ends until scheduleRefresh starts it again.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            util.updateState(getContext(ConnectionManager.this));
            if ((null != util.settings)
                    && ((null == util.stateStore)
                    || !util.stateStore.isSet(state.online)
                    || util.stateStore.isSet(state.suspended))
                    ) {
                util.settings.setBoolean(conf.networkReady, false);
            } else {
                if (!isStarted(ConnectionManager.this) || (null == util.settings) || (null == util.stateStore)) {
                    return;
                }
                final Handler refreshHandler = getHandler(ConnectionManager.this);
                // 10 * 60 * 1000 = 600 000 ms, so the chain repeats every ten minutes.
                refreshHandler.postDelayed(this, (10 * 60L) * 1000L);
            }
        }
    };
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so refreshTask runs on
     * that thread.
     */
    private final Handler handler = new Handler();

    public ConnectionManager(final Context ctx) {
        log.debug(StringCodec.concat("", 87));
        context = ctx;
        // initialize returns false while util reports stopped or blocked; only then is the
        // listener below registered to retry setup.
        if (initialize()) {
            return;
        }
        final ArrayList<conf.ConfigKey> watched = new ArrayList<>();
        {
            watched.add(conf.setting37);
            watched.add(conf.setting171);
        }
        util.settings.addListener(new conf.listener() {
            public void onConfigChanged(conf.ConfigKey k) {
                if (!watched.contains(k)) return;
                // The listener removes itself after the first successful setup, so later changes
                // to the two settings do not run initialize again; failed attempts leave it
                // registered.
                if (tryInitialize(ConnectionManager.this)) {
                    util.settings.removeListener(this);
                }
            }

            @Override
            public void on_changed(Object o) {
                try {
                    onConfigChanged((conf.ConfigKey) o);
                } catch (svc_client$ArrayOutOfBoundsException ignore) {
                }
            }
        });
    }

    /**
     * Static accessors give IdleCheckTask, RetryAlarm and the anonymous listeners access to
     * private state.
     */
    public static boolean tryInitialize(ConnectionManager c) { return c.initialize(); }

    public static void triggerRefresh(ConnectionManager c) { c.scheduleRefresh(); }

    public static Context getContext(ConnectionManager c) { return c.context; }

    public static boolean isStarted(ConnectionManager c) { return c.started; }

    public static Handler getHandler(ConnectionManager c) { return c.handler; }

    public static NetworkMonitor2 getSession(ConnectionManager c) { return c.session; }

    public static zerr.comp getLog(ConnectionManager c) { return c.log; }

    public static HashMap getActions(ConnectionManager c) { return c.actions; }

    /**
     * Creates the session at most once; later calls keep the existing instance.
     */
    private void initSession() {
        try {
            if (session != null) return;
            session = new NetworkMonitor2(context);
        } catch (svc_client$ArrayOutOfBoundsException ignore) {
        }
    }

    private void initReceiver() {
        try {
            if (receiver != null) return;
            receiver = new bcast_recv_svc(context);
        } catch (svc_client$ArrayOutOfBoundsException ignore) {
        }
    }

    /**
     * Returns false without side effects when stopped or blocked; past that check it always
     * returns true, after requesting a connect in run mode 1, installing the process-wide crash
     * handler and filling actions.
     */
    private boolean initialize() {
        if (util.isStopped(true) || util.isBlocked()) return false;
        log.debug(StringCodec.concat("", 6));
        int  mode = util.getRunMode(util.settings);
        log.notice(StringCodec.concat("", 182) + mode);
        if (mode == 1)
            requestConnect(StringCodec.concat("", -29));
        {
            // The crash handler is given notifyFailure as its callback and is installed as the
            // default handler for uncaught exceptions on every thread.
            util.CrashHandler crashHandler = new util.CrashHandler(
                    StringCodec.concat("", 4),
                    () -> notifyFailure());
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
        actions.put(0x0005, conf.setting91);
        actions.put(0x001E, conf.setting92);
        actions.put(0x003C, conf.setting93);
        actions.put(0x0078, conf.setting94);
        actions.put(0x0168, conf.setting95);
        actions.put(0x02D0, conf.setting96);
        return true;
    }

    /**
     * Under lock, yield is first called on any pending disconnect task, then the request is
     * dropped if a connect task exists, the manager is started, or run mode is not 1; otherwise
     * connect runs as an etask.
     */
    public void requestConnect(final String id) {
        synchronized (lock) {
            log.debug(StringSplitter.split(19, "") + id);
            if (disconnectTask != null) {
                log.notice(StringSplitter.split(5, ""));
                try {
                    disconnectTask.yield();
                } catch (Exception ignore) {
                }
            }
            if (connectTask != null) {
                log.notice(StringSplitter.split(527, ""));
                return;
            }
            if (started) {
                log.debug(StringSplitter.split(122, ""));
                return;
            }
            if (1 != util.getRunMode(util.settings)) {
                util.report(
                        4,
                        StringSplitter.split(665, ""),
                        true );
                return;
            }
            log.notice(StringSplitter.split(47, ""));
            connectTask = etask.run(() -> connect(id) );
            ThreadMonitor.startThread(() -> cancelConnect(), StringSplitter.split(20, ""), "", 0);
        }
    }

    /**
     * Runs on the monitor thread: calls yield on the connect task, ignores any exception, then
     * clears connectTask so a later request can start again.
     */
    private void cancelConnect() {
        try {
            connectTask.yield();
        } catch (Exception ignore) {
        }
        connectTask = null;
    }

    /**
     * An in-flight connect is cancelled and started reset to false, so the started check below
     * then returns and disconnect runs only for a manager whose connect had already finished.
     */
    public void requestDisconnect(final String id) {
        synchronized (lock) {
            log.notice(StringCodec.concat("", 4) + id);
            if (connectTask != null) {
                log.notice(StringCodec.concat("", -8));
                try {
                    connectTask.cancel();
                } catch (Exception ignore) {
                }
                finally {
                    connectTask = null;
                    started = false;
                }
            }
            if (disconnectTask != null) {
                log.notice(StringCodec.concat("", -35));
                return;
            }
            if (!started) {
                log.notice(StringCodec.concat("", 79));
                return;
            }
            disconnectTask = etask.run(() -> disconnect(id) );
            ThreadMonitor.startThread(() -> cancelDisconnect(), StringCodec.concat("", 3), "", 0);
        }
    }

    /**
     * Same pattern as cancelConnect: calls yield on the disconnect task, then clears
     * disconnectTask.
     */
    private void cancelDisconnect() {
        try {
            disconnectTask.yield();
        } catch (Exception ignore) {
        }
        disconnectTask = null;
    }

    // NOTE: runs inside an etask
    private Boolean connect(final String id) throws Exception {
        // All setup steps share one try, so an exception skips the remaining steps, is logged, and
        // started is still set true.
        try {
            util.trace(StringCodec.concat("", -74), id);
            util.recordEvent(conf.setting82);
            util.stateStore.addListener(stateListener);
            scheduleRefresh();
            initReceiver();
            // startedOnce makes the event below send only on the first connect recorded in
            // settings.
            if (! util.settings.getBoolean(conf.startedOnce)) {
                util.settings.setBoolean(conf.startedOnce, true);
                util.sendEvent(StringCodec.concat("", 68), "");
            }
            startTimer();
            alarm = new RetryAlarm(this, StringCodec.concat("", 29), util.alarmAction, 10001, conf.setting111 );
            // Passes a first delay of 60 000 ms and a repeat of 300 000 ms.
            alarm.schedule(context, 60* 1000, 300*1000, false );
            util.logState(StringCodec.concat("", 57));
        } catch (Exception e) {
            log.warn(StringCodec.concat("", 3) + zerr.e2s(e));
        }
        started = true;
        return true;
    }

    /**
     * Like connect, an exception in any step skips the rest; started is cleared and false returned
     * either way.
     */
    private Boolean disconnect(final String id) throws Exception {
        log.notice(StringSplitter.split(-91, "") + id);
        util.report(3, StringSplitter.split(5, "") + id, true);
        log.notice(StringSplitter.split(87, ""));
        try {
            util.post(() -> notifyContext());
            alarm.cancel();
            stopTimer();
            util.stateStore.removeListener(stateListener);
            util.stateStore.reset();
            stopReceiver();
            log.notice(StringSplitter.split(2601, ""));
        } catch (Exception e) {
            log.notice(StringSplitter.split(4, "") + zerr.e2s(e));
        }
        started = false;
        return false;
    }

    /**
     * Each call increments the stored crash count by one and then runs a disconnect followed by a
     * connect.
     */
    private void notifyFailure() {
        final int crashes = util.settings.getInt(conf.crashCount);
        util.settings.setInt(conf.crashCount, crashes + 1);
        reconnect(StringCodec.concat("", 196));
    }

    /**
     * requestConnect calls yield on the disconnect task requestDisconnect just created, and its
     * started and run-mode checks still apply.
     */
    public void reconnect(final String id) {
        try {
            requestDisconnect(id);
            requestConnect(id);
        } catch (svc_client$ArrayOutOfBoundsException ignore) {
        }
    }

    private void notifyContext() {
        try {
            util.updateState(context);
        } catch (svc_client$ArrayOutOfBoundsException ignore) {
        }
    }

    /**
     * Removing first keeps at most one pending refreshTask callback, so repeated online events do
     * not stack parallel ten-minute chains.
     */
    private void scheduleRefresh() {
        handler.removeCallbacks( refreshTask );
        handler.post(refreshTask);
    }

    private static final int INTERVAL_MIN = 60 * 1000;  // One minute
    /**
     * 60 * 60 000 = 3 600 000 ms, one hour.
     */
    private static final int INTERVAL_MAX = 60 * INTERVAL_MIN;

    /**
     * The session is started on every call, but the Timer is created only once; the interval is
     * setting208 (default 15 * 60 000 = 900 000 ms) passed through util.clamp with INTERVAL_MIN
     * and INTERVAL_MAX.
     */
    private void startTimer() {
        synchronized (timerLock) {
            initSession();
            session.start();
            if (timer != null) return;
            timer = new Timer();
            final long interval = util.clamp(
                    util.settings.getLong(conf.setting208, 15*INTERVAL_MIN),   // 15 minutes
                    INTERVAL_MIN,
                    INTERVAL_MAX
                    );
            try {
                // The first idle check runs at once (delay 0), then every interval ms;
                // Timer.schedule throws IllegalStateException for a cancelled timer or an already
                // scheduled task, which is ignored.
                timer.schedule(
                        new IdleCheckTask(this, interval),
                        0, interval);
            } catch (IllegalStateException ignore) {
            }
        }
    }

    private void stopTimer() {
        synchronized (timerLock) {
            // Without a session there is nothing to stop, and the timer is left untouched.
            if (session == null) return;
            session.stop();
            if (timer == null) return;
            try {
                timer.cancel();
            } catch (IllegalStateException e) {
                util.reportDetails(
                       3,
                       StringCodec.concat("", 88),
                        e.getMessage(),
                        zerr.e2s(e),
                        true );
            }
            // Clearing the field lets the next startTimer build a new Timer, since a cancelled
            // Timer cannot schedule tasks again.
            timer = null;
        }
    }

    private void stopReceiver() {
        // The receiver field is not cleared, so initReceiver keeps reusing this instance on later
        // connects.
        if (receiver == null) return;
        try{
            receiver.unregister();
        } catch (IllegalArgumentException iae){
        }
    }
}
