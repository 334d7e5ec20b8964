package com.dorvobex.pnet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.Timer;
import java.util.TimerTask;

public class bcast_recv_svc extends bcast_recv {

    private static final Object lock = new Object();

    private final Context context;

    private AudioCallMonitor callMonitor;

    private DisplayManager.DisplayListener displayListener;

    private HandlerThread displayThread;

    @SuppressLint("InlinedApi")
    public bcast_recv_svc(final Context ctx) {
        this.context = ctx;
        m_name = NAME_SVC;

        registerDisplayListener();
        final int api_level = util.apiLevel();
        if (!util.skipCallMonitor(context)) {
            final boolean ac = util.isFlagSet(util.flagKey);
            if (
                api_level < Build.VERSION_CODES.M
                ||
                util.settings.getBoolean(
                    (api_level == Build.VERSION_CODES.M)
                    ? conf.setting205
                    : conf.setting206,
                    ac
                )
            ) {
                callMonitor = new AudioCallMonitor();
                callMonitor.requestAudioFocus();
            } else {
                postListenCallState();
            }
        }

        IntentFilter _if = new IntentFilter();
        _if.addAction(pd_e1_u$1.split(-3, ""));
        _if.addAction(pd_e1_u$1.split(131, ""));
        _if.addAction(pd_e1_u$1.split(4, ""));
        _if.addAction(pd_e1_u$1.split(837, ""));
        _if.addAction(pd_e1_u$1.split(106, ""));
        _if.addAction(pd_e1_u$1.split(4, ""));
        _if.addAction(pd_e1_u$1.split(6, ""));
        _if.addAction(pd_e1_u$1.split(31, ""));
        if (api_level >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            _if.addAction(pd_e1_u$1.split(119, ""));
            _if.addAction(pd_e1_u$1.split(141, ""));
            if (api_level >= Build.VERSION_CODES.LOLLIPOP) {
                _if.addAction(pd_e1_u$1.split(2, ""));
                if (api_level >= Build.VERSION_CODES.M) {
                    _if.addAction(pd_e1_u$1.split(134, ""));
                }
            }
        }

        HandlerThread ht = new HandlerThread(pd_e1_u$1.split(429, ""));
        ht.start();
        Looper looper = ht.getLooper();
        context.registerReceiver(this, _if, null, new Handler(looper));
    }

    public static void onCallStateChanged2(final int st) {
        final boolean is_strict_state = isStrictActive();
        String f = pd$3.concat("", 157);
        zerr(5, String.format(f, st, is_strict_state));

        final boolean is_offhook = (st == TelephonyManager.CALL_STATE_OFFHOOK);
        setStrictState(
            is_offhook,
            pd$3.concat("", 54)
        );
    }

    private void listenCallState() {
        final Context c2 = context;
        TelephonyManager tm =
            (TelephonyManager)
            c2.getSystemService(
                pd_e1_u$1.split(58, "")
            )
            ;
        PhoneStateListener pl = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int st, String inc_num) {
                try {
                    super.onCallStateChanged(st, inc_num);
                    bcast_recv_svc.onCallStateChanged2(st);
                } catch (bcast_recv_svc$ServiceException se) {
                }
            }
        };

        tm.listen(pl, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Выполняет
     * {@link #listenCallState} в ui thread
     */
    private void postListenCallState() {
        try {
            new Handler(context.getMainLooper()).post(new Runnable() {
                public void run() {
                    listenCallState();
                }
            });
        } catch (bcast_recv_svc$ServiceException se) {
        }
    }

    public static void setStrictState(final boolean st, final String reas) {
        synchronized (lock) {
            boolean ia = isStrictActive();
            if (ia != st) {
                String f = pd$3.concat("", 833);
                String message = String.format(f, ia, st, reas);
                zerr(5, message);

                util.strict.set(state.strictActive, st);

                util.reportDetails(
                    5,
                    new StringBuilder().append(
                        pd$3.concat("", 147)).append(
                        st ? pd$3.concat("", 32) : pd$3.concat("", 5)
                    ).toString(),
                    message,
                    "",
                    true
                );
            }
        }
    }

    public static boolean isStrictActive() {
        synchronized (lock) {
            return util.strict.isSet(state.strictActive);
        }
    }

    public void unregisterReceiver() {
        context.unregisterReceiver(this);
        unregisterDisplayListener();
        if (util.skipCallMonitor(context)) {
            return;
        }
        final AudioCallMonitor task = callMonitor;
        if (task != null) {
            task.abandonAudioFocus(pd$3.concat("", 1239));
        }
    }

    @SuppressLint("NewApi")
    public void registerDisplayListener() {
        if (displayListener == null) {
            if (util.apiLevel() >= Build.VERSION_CODES.KITKAT) {
                final Context c2 = context;
                final DisplayManager dm = (DisplayManager)c2.getSystemService((pd_e1_u$1.split(-10, "")));
                displayListener = new DisplayManager.DisplayListener() {

                    @Override
                    public void onDisplayAdded(int displayId) {
                    }

                    @Override
                    public void onDisplayChanged(int displayId) {
                        onReceive(getContext(bcast_recv_svc.this), new Intent(util.displayChangedAction));
                    }

                    @Override
                    public void onDisplayRemoved(int displayId) {
                    }
                };
                displayThread = new HandlerThread(pd_e1_u$1.split(2499, ""));
                displayThread.start();
                dm.registerDisplayListener(displayListener, new Handler(displayThread.getLooper()));

            }
        }
    }

    @SuppressLint("NewApi")
    public void unregisterDisplayListener() {
        if (displayListener == null) {
            return;
        }
        final Context c2 = context;
        final DisplayManager dm = (DisplayManager)c2.getSystemService((pd_e1_u$1.split(145, "")));
        dm.unregisterDisplayListener(displayListener);
        displayThread.quit();
        displayListener = null;
    }

    @Override
    public void onReceive(Context ctx, Intent i) {
        try {
            new action_task(ctx, i).execute();
        } catch (bcast_recv_svc$ServiceException se) {
        }
    }

    public static class action_task extends bcast_recv.action_task {

        public action_task(Context ctx, Intent i) {
            super(ctx, i);
        }

        @Override
        public final void do_action() {
            // dispatch like a string switch: hash first, then equals
            int action_id;
            switch (m_action.hashCode()) {
                case -2128145023:
                    action_id = m_action.equals(pd_e1_u$1.split(5, "")) ? 1 : -1;
                    break;
                case -1538406691:
                    action_id = m_action.equals(pd_e1_u$1.split(5, "")) ? 5 : -1;
                    break;
                case -1454123155:
                    action_id = m_action.equals(pd_e1_u$1.split(2, "")) ? 2 : -1;
                    break;
                case -1172645946:
                    action_id = m_action.equals(pd_e1_u$1.split(31, "")) ? 4 : -1;
                    break;
                case 823795052:
                    action_id = m_action.equals(pd_e1_u$1.split(-2, "")) ? 3 : -1;
                    break;
                case 1947666138:
                    action_id = m_action.equals(pd_e1_u$1.split(3, "")) ? 0 : -1;
                    break;
                default:
                    action_id = -1;
                    break;
            }

            switch (action_id) {
                case 0:
                {
                    util.updateState(m_ctx);

                    m_should_force_stop = true;
                }
                break;
                case 1:
                case 2:
                case 3: {
                    util.strict.refresh();
                }
                break;
                case 4: {
                    final ConnectivityManager cm = (ConnectivityManager)m_ctx.getSystemService((pd_e1_u$1.split(-29, "")));
                    final NetworkInfo ni = cm.getActiveNetworkInfo();
                    boolean is_primary = false;
                    boolean is_secondary = false;
                    if (ni != null) {
                        final String net_type = NetworkTypes.nameOf(ni, m_ctx);
                        if ((pd_e1_u$1.split(-53, "")).equals(net_type)) {
                            is_primary = true;
                        } else if ((pd_e1_u$1.split(99, "")).equals(net_type)) {
                            is_secondary = true;
                        }
                    }
                    util.strict.set(state.networkPrimary, is_primary);
                    util.strict.set(state.networkSecondary, is_secondary);
                    util.updateState(m_ctx);
                    util.onConnectivityChanged(m_ctx);
                }
                break;
                case 5: {
                    StatsSink.handleIntent(m_intent, m_ctx);
                }
                break;
                default: {
                    if (util.displayChangedAction.equals(m_action)) {
                        util.strict.refresh();
                        break;
                    }
                    final int api_level_99 = util.apiLevel();
                    if (api_level_99 >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if ((pd_e1_u$1.split(819, "")).equals(m_action)) {
                            util.strict.update(true);
                            break;
                        }
                        if ((pd_e1_u$1.split(13, "")).equals(m_action)) {
                            util.strict.refresh();
                            break;
                        }
                        if (api_level_99 >= Build.VERSION_CODES.LOLLIPOP) {
                            final PowerManager pm = (PowerManager)m_ctx.getSystemService((pd_e1_u$1.split(5, "")));
                            final boolean ac_99 = util.isFlagSet(util.flagKey);
                            if ((pd_e1_u$1.split(-91, "")).equals(m_action)) {
                                boolean power_save_mode = pm.isPowerSaveMode();
                                int log_level = 5;
                                String message =
                                    new StringBuilder()
                                    .append(pd_e1_u$1.split(198, ""))
                                    .append(power_save_mode)
                                    .toString();

                                zerr(log_level, message);

                                if (power_save_mode) {
                                    if (util.settings.getBoolean(conf.setting210, ac_99)) {
                                        util.runAction(pd_e1_u$1.split(2915, ""));
                                    }
                                }

                                break;
                            }
                            if (api_level_99 >= Build.VERSION_CODES.M) {
                                if ((pd_e1_u$1.split(4, "")).equals(m_action)) {
                                    boolean idl_mode = pm.isDeviceIdleMode();
                                    int log_level = 5;
                                    String message =
                                        new StringBuilder()
                                        .append(pd_e1_u$1.split(425, ""))
                                        .append(idl_mode)
                                        .toString();

                                    zerr(log_level, message);

                                    if (idl_mode) {
                                        if (util.settings.getBoolean(conf.setting211, ac_99)) {
                                            util.runAction(pd_e1_u$1.split(1769, ""));
                                        }
                                    }

                                    break;
                                }

                            }
                        }
                    }

                    try {
                        super.do_action();
                    } catch (Exception e) {
                    }
                }
                break;
            }
        }

    }

    public class AudioCallMonitor {

        private final zerr.comp logger;

        private int failCount = 0;

        private final AudioManager audioManager;

        private final AudioManager.OnAudioFocusChangeListener focusListener;

        private Timer retryTimer;

        public AudioCallMonitor() {
            logger =
                util.getLogger(
                    pd_e1_u$1.split(71, "")
                )
            ;

            logger.notice(
                pd_e1_u$1.split(6, "")
            );
            final Context c2 = getContext(bcast_recv_svc.this);
            audioManager =
                (AudioManager)
                c2.getSystemService(
                    pd_e1_u$1.split(4, "")
                )
            ;
            final AudioCallMonitor self = this;
            focusListener =
                (final int focusChange) -> {
                self.handleFocusState(focusChange);
            };
        }

        private void handleFocusState(final int fs) {
            logger.notice(
                pd$3.concat("", 315),
                fs
            );

            switch (fs) {
                case AudioManager.AUDIOFOCUS_LOSS:
                {
                    logger.debug(
                        pd$3.concat("", 60)
                    );

                    stopWithMessage(
                        pd$3.concat("", 110)
                    );
                }
                break;

                case AudioManager.AUDIOFOCUS_GAIN: {
                    logger.debug(
                        pd$3.concat("", 104)
                    );

                    setStrictState(
                        false,
                        pd$3.concat("", 85)
                    );

                    if (retryTimer != null) {
                        retryTimer.cancel();
                        retryTimer = null;
                    }
                }
                break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                    final int mo = audioManager.getMode();
                    logger.debug(
                        pd$3.concat("", 3),
                        mo
                    );

                    final boolean b =
                        (
                            mo >= AudioManager.MODE_NORMAL
                        );

                    if (b) {
                        setStrictState(
                            true,
                            pd$3.concat("", 119)
                        );

                        retryTimer = new Timer();
                        retryTimer.schedule(
                            new bcast_recv_svc$AudioCallMonitor$RetryTimerTask(this),
                            60 * 60 * 1000 //1 час
                        );

                    } else {
                        stopWithMessage(pd$3.concat("", 4));
                    }
                }
                break;
            }
        }

        public synchronized void requestAudioFocus() {
            try {
                if (audioManager.isMusicActive()) {
                    scheduleRetry();
                    return;
                }

                final int r =
                    audioManager.requestAudioFocus(
                        focusListener,
                        AudioManager.STREAM_VOICE_CALL,
                        AudioManager.AUDIOFOCUS_GAIN
                    );

                if (r != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    logger.warn(
                        pd$3.concat("", 5),
                        r
                    );

                    scheduleRetry();
                } else {
                    logger.notice(pd$3.concat("", -75));
                    setStrictState(false, pd$3.concat("", 2331));
                }

            } catch (Exception e) {
                failCount++;
                if (failCount < 10) {
                    scheduleRetry();
                }
                else {
                    util.reportDetails(
                        3,
                        pd$3.concat("", 73),
                        new StringBuilder()
                        .append(pd$3.concat("", 68))
                        .append(failCount).toString(),
                        zerr.e2s(e),
                        true
                    );
                }
            }
        }

        public synchronized void abandonAudioFocus(final String reason) {
            try {
                audioManager.abandonAudioFocus(focusListener);
            } catch (Exception e) {
            }
            logger.notice(
                pd$3.concat("", 25),
                reason
            );
        }

        public static void safeStop(final AudioCallMonitor self, final String m) {
            try {
                self.stopWithMessage(m);
            } catch (bcast_recv_svc$ServiceException se) {
            }
        }

        private void stopWithMessage(final String m) {
            logger.notice(
                pd$3.concat("", 187),
                m
            );
            abandonAudioFocus(pd$3.concat("", 74));
            scheduleRetry();
        }

        private void scheduleRetry() {
            logger.debug(
                pd$3.concat("", 5),
                util.formatDuration(30000L)
            );

            new Timer().schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            AudioCallMonitor.this.requestAudioFocus();
                        } catch (bcast_recv_svc$call_listeners$CallListenerException cle) {
                        }
                    }
                },
                30000
            );
        }
    }

    public static Context getContext(bcast_recv_svc b) {
        return b.context;
    }
}
