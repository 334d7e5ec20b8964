/*
 * Exercises the pnet connection classes under Robolectric, using the app's shared util.settings
 * store for both setup and checks. The tests cover starting and stopping the manager, a network
 * session driven by ConnectivityManager callbacks, retry counting by the alarm, strict state set
 * from phone and display events, a screen's texts and focus, broadcast request and client
 * channels, and an HTTP send from the request queue. Settings written by one test persist into
 * others, so the tests that assert counts seed their keys first. Shadows stand in for system
 * services, and the main looper is idled wherever delivery depends on it.
 */
package com.dorvobex.pnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.ScreenTestSupport;

/** The connection manager, the network session, the retry alarm, the receiver's strict state and the peer screen. */
@RunWith(RobolectricTestRunner.class)
public class PnetSessionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void connectAndDisconnectRequestsRun() throws Exception {
        final ConnectionManager manager = new ConnectionManager(context);
        // Construction alone is expected to start the manager; no start call is made.
        ScreenTestSupport.await(() -> ConnectionManager.isStarted(manager));
        assertTrue(util.settings.getLong(conf.setting82) > 0);   // the connect was recorded
        manager.requestDisconnect("test");
        ScreenTestSupport.await(() -> !ConnectionManager.isStarted(manager));
        // reconnect after a disconnect is expected to start the manager again.
        manager.reconnect("test");
        ScreenTestSupport.await(() -> ConnectionManager.isStarted(manager));
    }

    @Test
    public void theSessionFollowsConnectivityChanges() throws Exception {
        final NetworkMonitor2 session = new NetworkMonitor2(context);
        session.start();
        // The shadowed active network counts as connected right after start.
        assertTrue(session.hasConnectedNetwork());
        final ConnectivityManager cm = util.getConnectivityManager(context);
        final Network network = cm.getActiveNetwork();
        final long before = session.getLastUpdate();
        // The short sleep lets the clock move, so the timestamp taken after the callbacks can be
        // strictly greater than before.
        Thread.sleep(5);
        // Each registered callback is called directly, as the system would on a capability change,
        // with an empty NetworkCapabilities.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onCapabilitiesChanged(network, new NetworkCapabilities());
        }
        assertTrue(session.getLastUpdate() > before);
        session.stop();
        // stop() must unregister every callback that start() registered.
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void retryAlarmCountsRetriesAndAppliesTheMatchingAction() {
        final ConnectionManager manager = new ConnectionManager(context);
        final RetryAlarm alarm = new RetryAlarm(manager, "retry", util.alarmAction, 10001, conf.setting111);
        // The shadow AlarmManager records scheduled alarms, so a non-null next alarm shows that
        // schedule registered one.
        alarm.schedule(context, 60000, 300000, false);
        assertTrue(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm() != null);
        // Seeding setting108 at 4 makes the coming trigger the 5th retry; setting91 and setting109
        // start at 0, so any change made by the action is visible.
        util.settings.setInt(conf.setting108, 4);
        util.settings.setLong(conf.setting91, 0);
        util.settings.setInt(conf.setting109, 0);
        // The broadcast uses util.alarmAction, the action the alarm was built with, and it is only
        // delivered once the main looper is idled.
        context.sendBroadcast(new Intent(util.alarmAction).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarm.triggerCount);
        // 4 + 1, since each trigger advances setting108 by one.
        assertEquals(5, util.settings.getInt(conf.setting108));
        assertTrue(util.settings.getLong(conf.setting91) > 0);   // the action for the 5th retry
        assertEquals(1, util.settings.getInt(conf.setting109));
        // Calling onAlarm directly counts the 6th retry, which has no matching action, so
        // setting91's action is not repeated and setting109 stays at 1.
        alarm.onAlarm(context);                                    // the 6th has no action
        assertEquals(6, util.settings.getInt(conf.setting108));
        assertEquals(1, util.settings.getInt(conf.setting109));
        alarm.cancel();
    }

    @Test
    public void systemEventsSetTheStrictState() {
        final List<Object> told = new ArrayList<>();
        final state.listener l = new state.listener() {
            @Override
            public void on_changed(Object key) {
                told.add(key);
            }
        };
        util.strict.addListener(l);
        // An off-hook call state is expected to make strict mode active.
        bcast_recv_svc.onCallStateChanged2(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(bcast_recv_svc.isStrictActive());
        new bcast_recv_svc.action_task(context, new Intent(util.displayChangedAction)).execute();
        bcast_recv_svc.onCallStateChanged2(TelephonyManager.CALL_STATE_IDLE);
        // Returning to idle is expected to clear strict mode.
        assertFalse(bcast_recv_svc.isStrictActive());
        // Removing the listener before the assertion keeps later changes out of told.
        util.strict.removeListener(l);
        // Three notifications with the same key: off-hook, the display-changed task, then idle.
        assertEquals(List.of(state.strictActive, state.strictActive, state.strictActive), told);
    }

    @Test
    public void peerScreenShowsTheOptionTextsAndFocusesThePeerButton() {
        // setup() takes the activity through create, start and resume, so the views and focus
        // exist.
        final pd_e2 screen = Robolectric.buildActivity(pd_e2.class).setup().get();
        final String peer = ((TextView) screen.findViewById(R.id.cskd_sub_peer)).getText().toString();
        final String notPeer = ((TextView) screen.findViewById(R.id.cskd_sub_not_peer)).getText().toString();
        assertFalse(peer.isEmpty());
        assertFalse(notPeer.isEmpty());
        assertTrue(screen.findViewById(R.id.btn_peer).isFocused());
    }

    @Test
    public void requestChannelAnswersAClientAndUnansweredCallbacksTimeOut() {
        final List<Bundle> handled = new ArrayList<>();
        // The anonymous RequestChannel is not stored; the answer checked below can only come from
        // its own registration, and handleRequest echoes the bundle back.
        new BroadcastActions.RequestChannel(context, "svc") {
            @Override
            public Bundle handleRequest(Bundle bundle) {
                handled.add(bundle);
                return bundle;
            }

            @Override
            public boolean shouldBroadcast(Bundle bundle) {
                return true;
            }
        };
        final BroadcastActions.ClientChannel client = new BroadcastActions.ClientChannel(context);
        // Idling the main looper delivers the client's connect broadcast and the channel's answer.
        shadowOf(Looper.getMainLooper()).idle();
        boolean answered = false;
        // getBroadcastIntents holds every intent sent so far in the test; any one with the result
        // action counts as an answer.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            answered |= BroadcastActions.getResultAction().equals(i.getAction());
        }
        assertTrue(answered);   // the connect request was answered on the result action

        final Intent request = new Intent(BroadcastActions.getPushAction());
        // A pending callback under key "k"; running the TimeoutTask for "k" is expected to remove
        // it, as when no answer ever came.
        callbacksOf(client).put("k", new BroadcastActions.ClientChannel.CallbackHolder(null));
        new TimeoutTask(client, "k", request).run();
        assertFalse(callbacksOf(client).containsKey("k"));
    }

    @SuppressWarnings("unchecked")
    private static java.util.HashMap<String, Object> callbacksOf(BroadcastActions.ClientChannel c) {
        return BroadcastActions.ClientChannel.getCallbacks(c);
    }

    @Test
    public void queuedRequestIsSentToItsServer() throws Exception {
        final LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 picks a free port, and a backlog of 0 leaves the system default.
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes()));
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            final RequestQueue queue = new RequestQueue();
            queue.init(context, "app");
            // Only the URL and the JSON body are checked here: the server must receive the body
            // unchanged.
            final RequestQueue.RequestEntry entry = queue.addEntry(0, "http://127.0.0.1:" + server.getAddress().getPort() + "/report",
                    null, null, util.SendMode.ALWAYS, "{\"n\":1}", "tag", "1", false);
            final CountDownLatch done = new CountDownLatch(1);
            // The entry travels as the message's obj with what set to 1; done is expected to run
            // after the send completes.
            queue.process(Message.obtain(null, 1, entry), done::countDown);
            assertEquals("{\"n\":1}", bodies.poll(10, TimeUnit.SECONDS));
            assertTrue(done.await(10, TimeUnit.SECONDS));
        } finally {
            // Stops the server even when an assertion fails; 0 means no wait for open exchanges.
            server.stop(0);
        }
    }
}
