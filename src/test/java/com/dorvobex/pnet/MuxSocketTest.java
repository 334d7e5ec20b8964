/*
 * Runs a MuxSocket and the ConnectionHelper heartbeat over a real WebSocket between an
 * AndroidAsync client and an in-process AndroidAsync HTTP server on a free loopback port. Setup
 * hands the server-side WebSocket to the test through a queue and opens a second listener whose
 * accepted sockets become the far ends of the local streams that stream() pairs up. Every callback
 * feeds a blocking queue that the test thread polls with a timeout, so a message that never comes
 * shows up as null instead of a hang.
 */
package com.dorvobex.pnet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.ListenCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.koushikdutta.async.http.server.AsyncHttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The mux and the heartbeat over a real WebSocket to an AndroidAsync server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MuxSocketTest {
    /**
     * One event loop shared by the HTTP server, the local listener and the connections made in
     * stream(); close() stops it last.
     */
    private final AsyncServer server = new AsyncServer();
    private final AsyncHttpServer http = new AsyncHttpServer();
    /**
     * These queues carry values from AndroidAsync callback threads to the test thread; poll with a
     * timeout returns null if nothing arrived in time.
     */
    private final BlockingQueue<WebSocket> peers = new LinkedBlockingQueue<>();
    /**
     * Whole binary messages received by the server-side WebSocket, that is, frames the mux sent.
     */
    private final BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> texts = new LinkedBlockingQueue<>();
    private final BlockingQueue<AsyncSocket> locals = new LinkedBlockingQueue<>();
    /**
     * Text read at the far ends of local streams, that is, what the mux wrote to a channel's app
     * end; readString consumes the buffer.
     */
    private final BlockingQueue<String> localBytes = new LinkedBlockingQueue<>();
    private WebSocket client;
    private WebSocket peer;
    private AsyncServerSocket localServer;

    @Before
    public void connect() throws Exception {
        http.websocket("/mux", (ws, request) -> {
            ws.setDataCallback((emitter, data) -> frames.add(data.getAllByteArray()));
            ws.setStringCallback(texts::add);
            peers.add(ws);
        });
        final int port = http.listen(server, 0).getLocalPort();
        // Blocks up to 10 s for the handshake; get throws on timeout or failure, which fails the
        // test during setup.
        client = AsyncHttpClient.getDefaultInstance().websocket("ws://127.0.0.1:" + port + "/mux", (String) null, null).get(10, TimeUnit.SECONDS);
        // The server-side end of this client, or null if the websocket callback did not run within
        // 10 s.
        peer = peers.poll(10, TimeUnit.SECONDS);
        // Port 0 takes any free port; each accepted socket sends its incoming data to localBytes
        // and is queued in locals for stream().
        localServer = server.listen(null, 0, new ListenCallback() {
            @Override
            public void onAccepted(AsyncSocket socket) {
                socket.setDataCallback((emitter, data) -> localBytes.add(data.readString()));
                locals.add(socket);
            }

            @Override
            public void onListening(AsyncServerSocket socket) {
            }

            @Override
            public void onCompleted(Exception ex) {
            }
        });
    }

    @After
    public void close() {
        // The client closes first, then the HTTP server and the listener, then the event loop they
        // run on.
        client.close();
        http.stop();
        localServer.stop();
        server.stop();
    }

    /** A local stream: the app's end (attached to the mux) and the far end (written and read by the test). */
    private AsyncSocket[] stream() throws Exception {
        final BlockingQueue<AsyncSocket> app = new LinkedBlockingQueue<>();
        // stream() calls run one at a time, so the accepted socket at the head of locals belongs
        // to this connection.
        server.connectSocket("127.0.0.1", localServer.getLocalPort(), (ex, socket) -> app.add(socket));
        return new AsyncSocket[]{app.poll(10, TimeUnit.SECONDS), locals.poll(10, TimeUnit.SECONDS)};
    }

    private static byte[] frame(int channel, String payload) {
        final byte[] body = payload.getBytes();
        // The header layout the test expects is the channel as a big-endian int, then a zero int,
        // then the payload; frame(7, "hello") is 13 bytes: 0,0,0,7, then 0,0,0,0, then the five
        // letters.
        return ByteBuffer.allocate(8 + body.length).putInt(channel).putInt(0).put(body).array();
    }

    private byte[] nextFrame() throws InterruptedException {
        return frames.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void channelsAreFramedFlowControlledAndClosed() throws Exception {
        final MuxSocket mux = MuxSocket.create(client, new zerr.comp("mux"));
        final AsyncSocket[] one = stream();
        final AsyncSocket[] two = stream();
        // Counts down once per channel close callback, so both channels must report closing after
        // closeChannel and closeAll.
        final CountDownLatch done = new CountDownLatch(2);
        mux.attachChannel(one[0], 7, null, null, e -> done.countDown(), false);
        mux.attachChannel(two[0], 9, null, null, e -> done.countDown(), false);

        // outgoing: the local bytes go out with the channel header
        Util.writeAll(one[1], new ByteBufferList("hello".getBytes()), null);
        assertArrayEquals(frame(7, "hello"), nextFrame());

        // incoming: routed by the header to the channel's local stream, then acknowledged in text
        peer.send(frame(9, "world"));
        assertEquals("world", localBytes.poll(10, TimeUnit.SECONDS));
        // The server first receives a text message naming channel 9 and 1048576, then one naming
        // channel 9 and 5, the byte count of "world".
        final String window = texts.poll(10, TimeUnit.SECONDS);
        assertTrue(window, window.contains(":9") && window.contains(":1048576"));
        final String ack = texts.poll(10, TimeUnit.SECONDS);
        assertTrue(ack, ack.contains(":9") && ack.contains(":5"));

        // window: at most the window is in flight until the peer acknowledges
        mux.acknowledgeBytes(7, 5);
        // The 5 just acknowledged covers "hello"; with a window of 3, only "abc" of the six bytes
        // may go out, and the 500 ms poll checks that "def" is held back.
        mux.setWindowSize(7, 3);
        Util.writeAll(one[1], new ByteBufferList("abcdef".getBytes()), null);
        assertArrayEquals(frame(7, "abc"), nextFrame());
        assertNull(frames.poll(500, TimeUnit.MILLISECONDS));
        // 8 is the running total sent on channel 7 (5 for "hello" plus 3 for "abc"), which frees
        // the window for "def".
        mux.acknowledgeBytes(7, 8);
        assertArrayEquals(frame(7, "def"), nextFrame());

        // close: one channel, then all
        assertTrue(mux.closeChannel(7));
        mux.closeAll();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Expected true once no channel is left attached.
        assertTrue(mux.isEmpty());
    }

    @Test
    public void aMissingPongCallsTheFailureAction() throws Exception {
        final CountDownLatch failed = new CountDownLatch(1);
        peer.pause();   // the peer reads nothing, so no pong comes back
        // The helper gets the client socket and the failure action; with the peer paused, the test
        // expects that action to run within 90 s.
        ConnectionHelper.start("ws", client, 0, 0, failed::countDown, null, null);
        assertTrue(failed.await(90, TimeUnit.SECONDS));
    }
}
