/*
 * Adds a ping/pong heartbeat to an AndroidAsync WebSocket. It wraps the socket's pong, ping,
 * string, data and closed callbacks so that the handler already installed runs first and the
 * heartbeat logic runs second. Every text, data, ping or pong arrival calls resetTimers, which
 * cancels both timers and arms a ping after pingInterval. Once sent, the ping arms a deadline of
 * pongTimeout that calls onFailure unless some frame arrives first and restarts the cycle. Closing
 * the socket cancels both timers, and a shared lock guards the two Timer fields touched from
 * socket callbacks and timer threads.
 */
package com.dorvobex.pnet;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.http.WebSocket;

import java.util.Timer;
import java.util.TimerTask;

public class ConnectionHelper {
    private final zerr.comp logger;
    private final WebSocket socket;
    private final int pingInterval;
    private final int pongTimeout;
    private final Runnable onFailure;
    private final Runnable onPing;
    private final Runnable onPong;
    /**
     * Monitor for both Timer fields; Java monitors are reentrant, so close can call cancelTimers
     * while already holding it.
     */
    private final Object lock = new Object();
    /**
     * Holds the timer armed by sendPing that runs onTimeout after pongTimeout.
     */
    private Timer heartbeatTimer = null;
    /**
     * Holds the timer that sends the next ping after pingInterval. scheduleHeartbeat treats
     * non-null as a ping already pending, and sendPing leaves it set, so no further ping is armed
     * until resetTimers clears it.
     */
    private Timer timeoutTimer = null;
    private ConnectionHelper(String tag, WebSocket socket, int pingInterval, int pongTimeout, Runnable onFailure,
                             Runnable onPing, Runnable onPong) {
        this.logger = util.getLogger(tag);
        this.socket = socket;
        this.pingInterval = pingInterval;
        this.pongTimeout = pongTimeout;
        this.onFailure = onFailure;
        this.onPing = onPing;
        this.onPong = onPong;

        // Each previous handler is captured before it is replaced, so existing listeners keep
        // receiving events through the wrappers.
        WebSocket.PongCallback currentPongCallback = socket.getPongCallback();
        socket.setPongCallback(new WebSocket.PongCallback() {
            @Override
            public void onPongReceived(String s) {
                ConnectionHelper.this.handlePong(currentPongCallback, s);
            }
        });

        WebSocket.PingCallback currentPingCallback = null; // AndroidAsync keeps no getter for it
        socket.setPingCallback(new WebSocket.PingCallback() {
            @Override
            public void onPingReceived(String s) {
                ConnectionHelper.this.handlePing(currentPingCallback, s);
            }
        });

        WebSocket.StringCallback currentStringCallback = socket.getStringCallback();
        socket.setStringCallback(new WebSocket.StringCallback() {
            @Override
            public void onStringAvailable(String s) {
                ConnectionHelper.this.notifyString(currentStringCallback, s);
            }
        });

        DataCallback currentDataCallback = socket.getDataCallback();
        socket.setDataCallback(new DataCallback() {
            @Override
            public void onDataAvailable(DataEmitter dataEmitter, ByteBufferList byteBufferList) {
                ConnectionHelper.this.notifyData(currentDataCallback, dataEmitter, byteBufferList);
            }
        });

        CompletedCallback currentClosedCallback = socket.getClosedCallback();
        socket.setClosedCallback(new CompletedCallback() {
            @Override
            public void onCompleted(Exception e) {
                ConnectionHelper.this.notifyClosed(currentClosedCallback, e);
            }
        });

        int key = StringDecoder.concat();
        logger.notice(StringDecoder.concat(key * 4 % key == 0 ? ""
                : StringUnscrambler.split(98, ""), 103));

        // Starts the first ping countdown as soon as all callbacks are installed.
        scheduleHeartbeat();
    }

    public static void start(String tag, WebSocket socket, int pingInterval, int pongTimeout, Runnable onFailure,
                             Runnable onPing, Runnable onPong) {
        // Intervals are milliseconds as passed to Timer.schedule; values that are too small are
        // replaced, so a ping interval of 5,000 becomes 60,000 and a pong timeout of 2,000 becomes
        // 10,000.
        if (pingInterval < 10000) {
            pingInterval = 60000;
        }
        if (pongTimeout < 5000) {
            pongTimeout = 10000;
        }

        // The instance is not returned; it stays reachable through the callbacks set on the socket
        // and through its timers.
        new ConnectionHelper(tag, socket, pingInterval, pongTimeout, onFailure, onPing, onPong);
    }

    /** TimerTask that runs the given action but suppresses any WsPingIOException thrown by it. */
    private TimerTask wrapTask(final Runnable task) {
        try {
            return new TimerTask() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } catch (WsPingIOException e) {
                    }
                }
            };
        } catch (WsPingIOException e) {
            return null;
        }
    }

    private void cancelTimer(Timer timer) {
        if (timer == null) {
            return;
        }
        // Timer.cancel discards the scheduled tasks and ends the timer's thread once any running
        // task finishes.
        timer.cancel();
    }

    private void cancelTimers() {
        synchronized (lock) {
            this.cancelTimer(heartbeatTimer);
            heartbeatTimer = null;
            this.cancelTimer(timeoutTimer);
            // Nulling this field lets the next scheduleHeartbeat arm a fresh ping.
            timeoutTimer = null;
        }
    }

    /** Cancels all timers. Called when the WebSocket closes. */
    private void close() {
        synchronized (lock) {
            int key = StringDecoder.concat();
            logger.notice(StringDecoder.concat(key * 3 % key != 0 ? StringUnscrambler.split(4, "") : "", 4));
            cancelTimers();
        }
    }

    private void notifyClosed(CompletedCallback previousCallback, Exception e) {
        if (previousCallback != null) {
            previousCallback.onCompleted(e);
        }

        // The previous handler runs before the timers are cancelled, so it still sees the close
        // even if cancelling fails.
        close();
    }

    private TimerTask pingTask() {
        try {
            return wrapTask(() ->sendPing());
        } catch (WsPingIOException e) {
            return null;
        }
    }

    private TimerTask timeoutTask() {
        try {
            return wrapTask(() ->onTimeout());
        } catch (WsPingIOException e) {
            return null;
        }
    }

    private void notifyData(DataCallback previousCallback, DataEmitter dataEmitter, ByteBufferList byteBufferList) {
        if (previousCallback != null) {
            previousCallback.onDataAvailable(dataEmitter, byteBufferList);
        }

        // Incoming data shows the link is alive, so the ping countdown restarts from zero.
        resetTimers();
    }

    private void notifyString(WebSocket.StringCallback previousCallback, String s) {
        if (previousCallback != null) {
            previousCallback.onStringAvailable(s);
        }

        resetTimers();
    }

    private void handlePing(WebSocket.PingCallback previousCallback, String s) {
        try {
            if (previousCallback != null) {
                previousCallback.onPingReceived(s);
            }
            if (onPing != null) {
                onPing.run();
            }

            int key = StringUnscrambler.split();
            logger.debug(StringUnscrambler.split(357, key * 4 % key != 0 ? StringDecoder.concat("", 29) : ""));

            resetTimers();
        } catch (WsPingIOException e) {
        }
    }

    private void handlePong(WebSocket.PongCallback previousCallback, String s) {
        if (previousCallback != null) {
            previousCallback.onPongReceived(s);
        }
        if (onPong != null) {
            onPong.run();
        }

        int key = StringDecoder.concat();
        logger.debug(StringDecoder.concat(key * 5 % key != 0 ? StringDecoder.concat("", 49) : "", 629));

        // A pong, the expected answer to sendPing, clears the pending deadline and arms the next
        // ping.
        resetTimers();
    }

    private void sendPing() {
        synchronized (lock) {
            int key = StringDecoder.concat();
            logger.debug(StringDecoder.concat(key * 4 % key == 0 ? "" : StringUnscrambler.split(126, ""), 5));
            // The logger's tag is sent as the ping payload.
            socket.ping(logger.tag());

            // Replaces any earlier deadline, so at most one pong deadline is pending.
            this.cancelTimer(heartbeatTimer);
            heartbeatTimer = new Timer();
            heartbeatTimer.schedule(timeoutTask(), pongTimeout);
        }
    }

    private void onTimeout() {
        synchronized (lock) {
            int key = StringDecoder.concat();
            logger.err(StringDecoder.concat(key * 2 % key == 0 ? "" : StringUnscrambler.split(94, ""), 4));
            // onFailure is run without a null check, so callers must pass one; the timers are left
            // as they are, so no new ping is armed until traffic resets them.
            onFailure.run();
        }
    }

    private void resetTimers() {
        int key = StringDecoder.concat();
        logger.debug(StringDecoder.concat(key * 5 % key == 0 ? "" : StringUnscrambler.split(99, ""), 459));

        // Cancelling and re-arming take the lock separately; the null check in scheduleHeartbeat
        // keeps a concurrent call in between from arming a second ping.
        cancelTimers();
        scheduleHeartbeat();
    }

    private void scheduleHeartbeat() {
        synchronized (lock) {
            if (timeoutTimer != null) {
                // Next ping already scheduled.
                return;
            }
            int key = StringDecoder.concat();
            logger.debug(StringDecoder.concat(key * 5 % key != 0 ? StringUnscrambler.split(90, "") : "", -4));
            timeoutTimer = new Timer();
            timeoutTimer.schedule(pingTask(), pingInterval);
        }
    }
}
