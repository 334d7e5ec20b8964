/*
 * Checks the pnet storage and runtime helpers under Robolectric, relying on the app having started
 * the part so util.settings is ready. Store and settings listeners are checked for the keys and
 * values they report, ConfigStore for a value it keeps from being overwritten, and
 * SupportStateCache for a reason that expires. TaskRunner, ThreadMonitor and CommonUtils are
 * checked for behavior over time. Tests that depend on shared settings set the keys they rely on,
 * either first or afterwards.
 */
package com.dorvobex.pnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** The stores, the support gate and the task and thread runners (the app has started the part). */
@RunWith(RobolectricTestRunner.class)
public class PnetStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void prefsStoreKeepsTypedValuesAndTellsListeners() {
        final PrefsStore store = new PrefsStore(context, "test", "pnet_test");
        final List<String> changed = new ArrayList<>();
        store.addListener(new PrefsStore.ChangeListener() {
            @Override
            public void on_changed(String key, Object value) {
                changed.add(key + "=" + value);
            }
        });
        store.putInt("count", 3);
        store.putLong("since", 7L);
        store.putString("name", "box");
        store.putBoolean("on", true);
        assertEquals(3, store.getInt("count", 0));
        assertEquals(7L, store.getLong("since", 0));
        assertEquals("box", store.getString("name", null));
        assertTrue(store.getBoolean("on", false));
        // The value is read back straight from the SharedPreferences file named pnet_test, so it
        // must be written through, not only cached.
        assertEquals(3, context.getSharedPreferences("pnet_test", Context.MODE_PRIVATE).getInt("count", 0));
        store.remove("count");
        assertFalse(store.contains("count"));
        // Each change reports key=value, in call order, and a removal reports the value null.
        assertEquals(List.of("count=3", "since=7", "name=box", "on=true", "count=null"), changed);
    }

    @Test
    public void confTellsItsListenersTheKey() {
        final List<Object> keys = new ArrayList<>();
        final conf.listener l = new conf.listener() {
            @Override
            public void on_changed(Object key) {
                keys.add(key);
            }
        };
        util.settings.addListener(l);
        // Adding one makes the new value differ from the stored one, so there is a real change to
        // report.
        util.settings.setInt(conf.setting61, util.settings.getInt(conf.setting61) + 1);
        util.settings.removeListener(l);
        // This reset runs after the listener was removed, so only one key is recorded.
        util.settings.setInt(conf.setting61, 0);
        assertEquals(List.of(conf.setting61), keys);
    }

    @Test
    public void configStoreKeepsProtectedValues() {
        final ConfigStore store = ConfigStore.getInstance(context);
        final String first = util.settings.getString(conf.setting168);
        assertFalse(first.isEmpty());   // the detected serial is stored once
        // setting168 is protected, so this put is expected to leave the first value; setting225 is
        // not, and takes 42.
        store.put(conf.setting168, "other");
        assertEquals(first, util.settings.getString(conf.setting168));
        store.put(conf.setting225, 42L);
        assertEquals(42L, util.settings.getLong(conf.setting225));
    }

    @Test
    public void supportStateIsCachedAndToldToListeners() {
        final List<String> told = new ArrayList<>();
        final main.ready_listener listener = new main.ready_listener() {
            @Override
            public void on_supported() {
                told.add("supported");
            }

            @Override
            public void on_unsupported(String reason) {
                told.add(reason);
            }
        };
        SupportStateCache.handleUnsupported("#5");   // the reason valid for 5 minutes
        assertEquals("#5", SupportStateCache.getUnsupportedReason());
        // A listener added while a valid reason is cached hears that reason at once.
        SupportStateCache.addReadyListener(listener);
        // Backdating the unsupported timestamp by 6 minutes, past the 5-minute validity, makes the
        // reason expire.
        util.settings.setLong(conf.unsupported_ts, System.currentTimeMillis() - 6 * 60 * 1000L);
        assertNull(SupportStateCache.getUnsupportedReason());   // expired
        SupportStateCache.addReadyListener(listener);
        SupportStateCache.resetState();
        SupportStateCache.addReadyListener(listener);
        // The first add reports "#5"; the add after expiry and the add after resetState each
        // report supported.
        assertEquals(List.of("#5", "supported", "supported"), told);
    }

    @Test
    public void taskRunnerRunsTasksThenTheCompletion() throws Exception {
        final CountDownLatch tasks = new CountDownLatch(3);
        final CountDownLatch done = new CountDownLatch(1);
        // The test expects isStarted to be false after the three tasks ran and true once the 200
        // ms timer has run done.
        TaskRunner.scheduleTimer(200, done::countDown);
        TaskRunner.post(tasks::countDown);
        TaskRunner.post(tasks::countDown);
        TaskRunner.runNow(tasks::countDown);
        assertTrue(tasks.await(5, TimeUnit.SECONDS));
        assertFalse(TaskRunner.isStarted());
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(TaskRunner.isStarted());
        // Cancels the timer so it does not carry into later tests.
        TaskRunner.cancelTimer();
    }

    @Test
    public void threadMonitorStopsAThreadPastItsMaximumTime() throws Exception {
        final CountDownLatch stopped = new CountDownLatch(1);
        final AtomicBoolean named = new AtomicBoolean();
        // With 100 as the last argument, the monitor is expected to interrupt the 10 s sleep, and
        // the catch counts down stopped.
        ThreadMonitor.startThread(() -> {
            named.set(true);
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                stopped.countDown();
            }
        }, "slow", "test", 100).join(5000);
        assertTrue(stopped.await(5, TimeUnit.SECONDS));
        // Set as soon as the body ran at all.
        assertTrue(named.get());
    }

    @Test
    public void uptimeCheckPersistsItsReferenceAndCountsHours() {
        // Enabled with a zero reference, the first start has no earlier time to compare and only
        // stores one.
        util.settings.setBoolean(conf.UPTIME_CHECK_ENABLED, true);
        util.settings.setLong(conf.UPTIME_CHECK_TIME, 0);
        CommonUtils.start();   // first run: the reference is stored
        CommonUtils.stop();
        assertTrue(util.settings.getLong(conf.UPTIME_CHECK_TIME) > 0);
        // A reference two hours old, with uptime and count cleared: the next start is expected to
        // count 2 hours.
        util.settings.setLong(conf.UPTIME_CHECK_TIME, System.currentTimeMillis() - 2 * 3600000L);
        util.settings.setLong(conf.UPTIME_CHECK_UPTIME, 0);
        util.settings.setInt(conf.UPTIME_CHECK_COUNT, 0);
        CommonUtils.start();
        CommonUtils.stop();
        assertEquals(2, util.settings.getInt(conf.UPTIME_CHECK_COUNT));
    }
}
