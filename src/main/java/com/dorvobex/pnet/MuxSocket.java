/*
 * Carries many logical byte streams over one WebSocket, each identified by an integer channel id.
 * Incoming binary frames start with an 8-byte header; onSocketData reads the channel id from it
 * and hands the payload to that Channel, creating the Channel if needed. The Channel buffers that
 * payload until a local AsyncSocket is attached, then writes it there and sends JSON text messages
 * back over the WebSocket. Bytes read from the local socket are queued and sent back as framed
 * chunks, limited by a per-channel window that acknowledgeBytes frees up. The channels map is
 * guarded by locking on the map, the buckets list by locking on the list, and Channel state by the
 * Channel's own monitor.
 */
package com.dorvobex.pnet;

import android.annotation.SuppressLint;

import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.http.WebSocket;

import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multiplexed WebSocket channel manager.
 * <p>
 * Manages multiple logical channels over a single WebSocket connection.
 * </p>
 */
public class MuxSocket {
    /**
     * Per-mux logger whose tag starts with the parent's tag; each Channel derives its own tag from
     * this logger's tag.
     */
    private zerr.comp logger;
    /**
     * Reporting thresholds for queued bytes, shared by all channels of this mux, so each threshold
     * is reported at most once per mux.
     */
    private final ArrayList<Bucket> buckets = new ArrayList<>();
    /**
     * Maximum bytes per outbound chunk; 0 means no cap, because flushQueued applies it only when
     * it is positive.
     */
    private int readLimit = 0;
    /**
     * All live channels keyed by id; every access except isEmpty locks on this map.
     */
    private final HashMap<Integer, Channel> channels = new HashMap<>();
    /** WebSocket transport. */
    private WebSocket socket;
    /**
     * Used only when backpressure is off: a channel whose queued bytes exceed this is closed, and
     * 0 turns the check off.
     */
    private int windowLimit;
    /**
     * When true, a channel that has run out of window pauses its local socket instead of being
     * closed.
     */
    private boolean backpressure;

    /**
     * Builds the buckets and reads settings. A nonzero window limit is clamped to 2 MiB..64 MiB,
     * so 1 MiB becomes 2097152 and 100 MiB becomes 67108864. A nonzero read limit is clamped to
     * 1024..1048576, so 500 becomes 1024.
     */
    @SuppressLint("UseSparseArrays")
    private MuxSocket(WebSocket socket, zerr.comp parent) {
        this.socket = socket;
        String tag = parent.tag();
        int key = SplitStrings.split();
        this.logger = util.getLogger(tag + SplitStrings.split(207, key * 5 % key != 0 ? SplitStrings.split(22, "") : ""));
        key = SplitStrings.split();
        // Seven thresholds doubling from 2 MiB to 128 MiB; ascending order matters because
        // throttleChannel may stop scanning at the first one at or above the window limit.
        this.buckets.add(new Bucket(SplitStrings.split(16, key * 3 % key != 0 ? SplitStrings.split(32, "") : ""), 2097152));
        key = SplitStrings.split();
        this.buckets.add(new Bucket(SplitStrings.split(-102, key * 4 % key != 0 ? SplitStrings.split(35, "") : ""), 4194304));
        key = SplitStrings.split();
        this.buckets.add(new Bucket(SplitStrings.split(122, key * 3 % key != 0 ? ConcatStrings.concat("", 95) : ""), 8388608));
        key = SplitStrings.split();
        this.buckets.add(new Bucket(SplitStrings.split(3, key * 5 % key != 0 ? ConcatStrings.concat("", 13) : ""), 16777216));
        key = SplitStrings.split();
        this.buckets.add(new Bucket(SplitStrings.split(78, key * 5 % key != 0 ? ConcatStrings.concat("", 79) : ""), 33554432));
        key = SplitStrings.split();
        this.buckets.add(new Bucket(SplitStrings.split(2745, key * 5 % key != 0 ? SplitStrings.split(99, "") : ""), 67108864));
        key = SplitStrings.split();
        this.buckets.add(new Bucket(SplitStrings.split(-20, key * 2 % key == 0 ? "" : ConcatStrings.concat("", 48)), 134217728));
        this.backpressure = util.settings.getBoolean(conf.MUX_BACKPRESSURE, true);
        if(!this.backpressure) {
            this.windowLimit = util.settings.getInt(conf.MUX_WINDOW_LIMIT, 33554432);
            if(this.windowLimit == 0) {
                key = SplitStrings.split();
                this.logger.notice(SplitStrings.split(6, key * 2 % key == 0 ? "" : ConcatStrings.concat("", 117)));
            } else if(this.windowLimit < 2097152) {
                this.windowLimit = 2097152;
            } else if(this.windowLimit > 67108864) {
                this.windowLimit = 67108864;
            }
        }
        // Below API 26, or when the toggle is set, the read limit comes from settings; otherwise
        // it stays 0 and chunks are bounded only by the window.
        if(util.apiLevel() < 26 || util.settings.isSet(conf.MUX_READ_LIMIT_ON)) {
            this.readLimit = util.settings.getInt(conf.MUX_READ_LIMIT, 10240);
            if(this.readLimit == 0) {
                key = SplitStrings.split();
                this.logger.notice(SplitStrings.split(2173, key * 5 % key == 0 ? "" : ConcatStrings.concat("", 65)));
            } else if(this.readLimit >= 1024) {
                if(this.readLimit > 1048576) {
                    this.readLimit = 1048576;
                }
            } else {
                this.readLimit = 1024;
            }
        }
        key = SplitStrings.split();
        this.logger.debug(SplitStrings.split(3, key * 4 % key == 0 ? "" : SplitStrings.split(13, "")), this.windowLimit, this.readLimit, Boolean.valueOf(this.backpressure));
    }

    /**
     * Public entry to prependHeader; returns null instead of propagating MuxException.
     */
    public static ByteBufferList wrapWithHeader(ByteBufferList data, int channelId) {
        try {
            return prependHeader(data, channelId);
        } catch(MuxException e) {
            return null;
        }
    }

    /**
     * Only way to build a MuxSocket; it routes every WebSocket data event to onSocketData. Returns
     * null if setup throws MuxException.
     */
    public static MuxSocket create(WebSocket socket, zerr.comp parent) {
        try {
            MuxSocket mux = new MuxSocket(socket, parent);
            socket.setDataCallback((emitter, data) -> {
                onSocketData(mux, emitter, data);
            });
            return mux;
        } catch(MuxException e) {
            return null;
        }
    }

    public static zerr.comp getLogger(MuxSocket mux) {
        return mux.logger;
    }

    /**
     * Runs when a channel could not send all of its queued bytes. For example, with pending =
     * 5,000,000 the 2 MiB and 4 MiB buckets are reported and marked closed, and the 8 MiB bucket
     * is skipped. With backpressure on, the local socket is paused until the queue drains (see
     * resumeAndRun). Otherwise the channel is closed once pending exceeds windowLimit, for example
     * 40 MiB pending against a 32 MiB limit.
     */
    private void throttleChannel(AsyncSocket channelSocket, MuxSocket.Channel channel, int pending) {
        int key = SplitStrings.split();
        this.logger.debug(SplitStrings.split(11, key * 3 % key != 0 ? SplitStrings.split(118, "") : ""), new Object[]{Integer.valueOf(pending)});
        if(util.settings.getBoolean(conf.MUX_BUCKET_EVENTS, true)) {
            synchronized(this.buckets) {
                for(MuxSocket.Bucket bucket : this.buckets) {
                    if(pending < bucket.limit || bucket.closed) {
                        continue;
                    }
                    key = SplitStrings.split();
                    util.report(4, SplitStrings.split(168, key * 5 % key != 0 ? ConcatStrings.concat("", 5) : "") + bucket.label, true);
                    bucket.closed = true;
                    if(this.backpressure) {
                        continue;
                    }
                    // Without backpressure the scan stops after reporting the first bucket that
                    // reaches the window limit, so larger buckets are never reported.
                    if(this.windowLimit > 0 && bucket.limit >= this.windowLimit) {
                        break;
                    }
                }
            }
        }

        if(this.backpressure) {
            channelSocket.pause();
            key = SplitStrings.split();
            this.logger.debug(SplitStrings.split(16, key * 4 % key == 0 ? "" : SplitStrings.split(34, "")));
        } else if(this.windowLimit > 0 && pending > this.windowLimit) {
            key = SplitStrings.split();
            this.logger.err(String.format(SplitStrings.split(159, key * 5 % key == 0 ? "" : SplitStrings.split(72, "")), pending, this.windowLimit));
            channel.close();
        }

    }

    /**
     * Used as the drain callback: un-pauses a socket that throttleChannel paused, then runs the
     * finisher.
     */
    private void resumeAndRun(AsyncSocket channelSocket, Runnable action) {
        if(channelSocket.isPaused()) {
            int key = SplitStrings.split();
            this.logger.debug(SplitStrings.split(-60, key * 4 % key == 0 ? "" : ConcatStrings.concat("", 87)));
            channelSocket.resume();
        }

        action.run();
    }

    /**
     * Completes a channel only when its local socket is detached and its outbound queue is empty.
     * Otherwise it does nothing, and the drain callback calls it again later. Exceptions,
     * including one thrown by the callback, are swallowed.
     */
    private void finishChannel(MuxSocket.Channel channel, int channelId, CompletedCallback callback) {
        try {
            if(!channel.isIdle()) {
                return;
            }

            this.removeChannel(channelId);
            Channel.closeChannelNow(channel);
            callback.onCompleted((Exception)null);
        } catch(Exception e) {
            ;
        }

    }

    /**
     * Copies each chunk read from the local socket into the channel's outbound queue. The drain
     * callback resumes the socket and tries to finish the channel, and the pending listener
     * throttles it. The optional inbound callback gets its own copy of the bytes.
     */
    private void onChannelBytes(MuxSocket.Channel channel, AsyncSocket channelSocket, Runnable finisher, DataCallback callback, DataEmitter emitter, ByteBufferList data) {
        byte[] bytes = data.getAllByteArray();
        MuxSocket.PendingListener listener = (pending) -> {
            this.throttleChannel(channelSocket, channel, pending);
        };
        channel.enqueue(bytes, () -> {
            this.resumeAndRun(channelSocket, finisher);
        }, listener);
        if(callback != null) {
            callback.onDataAvailable(emitter, new ByteBufferList(bytes));
        }

    }

    /**
     * Detaches the channel after its local socket closes. Queued bytes still flush on later acks,
     * and the finisher only completes once the queue is empty.
     */
    private void onChannelClosed(MuxSocket.Channel channel, Runnable finisher, Exception error) {
        if(error != null) {
            this.logger.err(error.toString());
        }

        int key = SplitStrings.split();
        this.logger.notice(SplitStrings.split(697, key * 2 % key != 0 ? ConcatStrings.concat("", 82) : ""));
        channel.close();
        finisher.run();
    }

    /**
     * Removes a channel while ignoring MuxException; used by the output stream's close.
     */
    public static void removeChannelQuietly(MuxSocket mux, int channelId) {
        try {
            mux.removeChannel(channelId);
        } catch(MuxException e) {
            ;
        }

    }

    /**
     * Frames that are empty or shorter than the 8-byte header are recycled and dropped. Otherwise
     * the first int selects the channel and the second is skipped. An unknown id creates a new
     * Channel, whose payload waits in its pending buffer until a socket is attached.
     */
    private static void onSocketData(MuxSocket mux, DataEmitter emitter, ByteBufferList data) {
        if(data.size() != 0 && data.remaining() >= 8) {
            int channelId = data.getInt();
            data.getInt();
            mux.getChannel(channelId, true).deliverPending(data);
        } else {
            data.recycle();
        }

    }

    public static int getReadLimit(MuxSocket mux) {
        return mux.readLimit;
    }

    // 8-byte big-endian header: channel id followed by a zero word
    private static ByteBufferList prependHeader(ByteBufferList data, int channelId) {
        ByteBuffer header = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
        header.putInt(channelId);
        header.putInt(0);
        ((Buffer) header).position(0);

        // The header was rewound to position 0 just above so its 8 bytes count as remaining.
        // data.get then moves all of data's bytes after the header, leaving the caller's list
        // empty. For channel 5 the frame begins 00 00 00 05 00 00 00 00.
        ByteBufferList framed = new ByteBufferList(header);
        data.get(framed);
        return framed;
    }

    public static WebSocket getSocket(MuxSocket mux) {
        return mux.socket;
    }

    /**
     * Unknown ids are a no-op after logging. A NullPointerException from a null mapping is ignored
     * so the entry is still removed.
     */
    private void removeChannel(int channelId) {
        int key = ConcatStrings.concat();
        this.logger.notice(ConcatStrings.concat(key * 3 % key == 0 ? "" : ConcatStrings.concat("", 108), 1739) + channelId);
        synchronized(this.channels) {
            if(!this.channels.containsKey(Integer.valueOf(channelId))) {
                return;
            }

            key = ConcatStrings.concat();
            this.logger.debug(String.format(ConcatStrings.concat(key * 2 % key != 0 ? ConcatStrings.concat("", 111) : "", 1485), channelId));

            try {
                this.channels.get(Integer.valueOf(channelId)).close();
            } catch(NullPointerException e) {
                ;
            }

            this.channels.remove(Integer.valueOf(channelId));
        }
    }

    /**
     * With create false this returns null for unknown ids. With create true it always returns a
     * Channel, making a new one when the id is absent.
     */
    public MuxSocket.Channel getChannel(int channelId, boolean create) {
        synchronized(this.channels) {
            if(!this.channels.containsKey(Integer.valueOf(channelId)) && create) {
                int key = SplitStrings.split();
                this.logger.debug(String.format(SplitStrings.split(197, key * 5 % key == 0 ? "" : ConcatStrings.concat("", 63)), channelId));
                this.channels.put(Integer.valueOf(channelId), new MuxSocket.Channel(channelId));
            }

            return this.channels.get(Integer.valueOf(channelId));
        }
    }

    /**
     * Copies the ids under the lock and closes outside it, since closeChannel takes the same lock
     * through getChannel. Entries stay in the map after closing.
     */
    public void closeAll() {
        Integer[] ids;
        synchronized(this.channels) {
            ids = this.channels.keySet().toArray(new Integer[0]);
        }

        for(Integer id : ids) {
            this.closeChannel(id);
        }

    }

    /**
     * The acked value is a running total that replaces the previous one, not a delta. For example,
     * with 100000 bytes sent, an ack of 60000 leaves 40000 bytes in use. Unknown ids are ignored.
     */
    public void acknowledgeBytes(int channelId, int acked) {
        MuxSocket.Channel channel = this.getChannel(channelId, false);
        if(channel != null) {
            channel.acknowledge(acked);
        }

    }

    /**
     * Binds a local socket to a channel, creating the channel if needed. attach first delivers any
     * WebSocket payload buffered before this call. With holdWrites, every partial send
     * acknowledges itself, so the window never stalls the queue.
     */
    public void attachChannel(AsyncSocket channelSocket, final int channelId, final DataCallback inboundCallback, final DataCallback outboundCallback, final CompletedCallback completedCallback, boolean holdWrites) {
        final MuxSocket.Channel channel = this.getChannel(channelId, true);
        Runnable finisher = () -> {
            this.finishChannel(channel, channelId, completedCallback);
        };
        channel.attach(channelSocket, outboundCallback);
        if(holdWrites) {
            channel.holdWrites();
        }

        channelSocket.setDataCallback((emitter, data) -> {
            this.onChannelBytes(channel, channelSocket, finisher, inboundCallback, emitter, data);
        });
        channelSocket.setClosedCallback((error) -> {
            this.onChannelClosed(channel, finisher, error);
        });
    }

    /**
     * Returns false for unknown ids or on MuxException. Closing only detaches the socket and
     * leaves the map entry in place.
     */
    public boolean closeChannel(int channelId) {
        try {
            MuxSocket.Channel channel = this.getChannel(channelId, false);
            if(channel == null) {
                return false;
            } else {
                channel.close();
                return true;
            }
        } catch(MuxException e) {
            return false;
        }
    }

    /**
     * Writes go straight into the channel's outbound queue with no drain callback and no pending
     * listener, so throttling and bucket reports never apply here. Closing the stream sends the
     * close message, detaches the channel and removes it from the map.
     */
    public OutputStream openOutputStream(final int channelId) {
        final MuxSocket.Channel channel = this.getChannel(channelId, true);
        return new OutputStream() {
            @Override
            public void write(int value) {
                write(new byte[]{(byte) value}, 0, 1);
            }

            @Override
            public void write(byte[] buffer, int offset, int length) {
                try {
                    channel.enqueue(java.util.Arrays.copyOfRange(buffer, offset, offset + length), null, null);
                } catch(MuxException e) {
                    ;
                }

            }

            @Override
            public void close() {
                MuxSocket.Channel.closeChannelNow(channel);
                channel.close();
                MuxSocket.removeChannelQuietly(MuxSocket.this, channelId);
            }
        };
    }

    /**
     * Creates the channel if absent, so a window can be set before any data arrives.
     */
    public void setWindowSize(int channelId, int size) {
        try {
            this.getChannel(channelId, true).setWindowSize(size);
        } catch(MuxException e) {
            ;
        }

    }

    /**
     * Reads the map size without taking its lock.
     */
    public boolean isEmpty() {
        return this.channels.size() < 1;
    }

    /**
     * A reporting threshold in bytes; closed marks it as already reported, and nothing in this
     * class clears it.
     */
    public static class Bucket {
        public String label;
        public int limit;
        public boolean closed = false;

        public Bucket(String label, int limit) {
            this.label = label;
            this.limit = limit;
        }
    }

    /**
     * Receives the number of outbound bytes still queued after a send attempt.
     */
    public interface PendingListener {
        void onPending(int pending);
    }

    /**
     * Per-id state: pending holds WebSocket payload for the local socket, queued holds local bytes
     * bound for the WebSocket. bytesSent, bytesAcked and windowSize bound how much of the queue
     * may be sent.
     */
    public class Channel {
        private int channelId;
        private AsyncSocket socket;
        private DataCallback dataCallback;
        /**
         * Starts at Integer.MAX_VALUE, so sends are unbounded by the window until setWindowSize is
         * called.
         */
        private int windowSize;
        private boolean closed;
        private ByteBufferList pending;
        /**
         * When set, flushQueued acknowledges its own sends, so the queue drains chunk by chunk
         * without waiting for remote acks.
         */
        private boolean flushHeld;
        /**
         * Running total of queued bytes sent over the WebSocket; bytesAcked is the last running
         * total acknowledged.
         */
        private int bytesSent;
        private int bytesAcked;
        private int windowUsed;
        /**
         * Running total of WebSocket payload bytes written to the local socket, reported by
         * sendBytesSent.
         */
        private int totalSent;
        private ByteBufferList queued;
        /**
         * Run once when the queue becomes empty, then cleared; each enqueue replaces it, so only
         * the latest one survives.
         */
        private Runnable drainCallback;
        private zerr.comp channelLog;

        public Channel(int channelId) {
            this.windowSize = Integer.MAX_VALUE;
            this.closed = false;
            this.pending = new ByteBufferList();
            this.flushHeld = false;
            this.bytesSent = 0;
            this.bytesAcked = 0;
            this.windowUsed = 0;
            this.totalSent = 0;
            this.queued = null;
            this.drainCallback = null;
            this.channelId = channelId;
            this.channelLog = util.getLogger(MuxSocket.getLogger(MuxSocket.this).tag() + "" + this.channelId);
        }

        /**
         * Sends at most one chunk per call, sized min(queued, windowSize - windowUsed, readLimit
         * when positive). For example, 50,000 queued, a window of 65,536 with 30,000 in use and a
         * read limit of 10,240 sends 10,240 and reports 39,760 to the listener. A chunk of 0 or
         * less sends nothing and reports the whole queue.
         */
        private synchronized void flushQueued(PendingListener listener) {
            if(this.queued == null) return;
            int remaining = this.queued.remaining();
            if(remaining < 1) {
                return;
            }

            int available = this.windowSize - this.windowUsed;
            int toSend = Math.min(remaining, available);
            if(MuxSocket.getReadLimit(MuxSocket.this) > 0) {
                toSend = Math.min(toSend, MuxSocket.getReadLimit(MuxSocket.this));
            }

            if(toSend < 1) {
                if(listener != null) {
                    listener.onPending(remaining);
                }

                return;
            }

            byte[] chunk = this.queued.get(toSend).getAllByteArray();
            Util.writeAll(MuxSocket.getSocket(MuxSocket.this), MuxSocket.wrapWithHeader(new ByteBufferList(chunk), this.channelId), null);
            this.bytesSent = (int)((long)this.bytesSent + (long)toSend);
            this.updateWindow();
            if(this.queued.remaining() > 0) {
                if(listener != null) {
                    listener.onPending(this.queued.remaining());
                }

                if(this.flushHeld) {
                    // Self-acknowledging sets windowUsed to 0 and re-enters flushQueued through
                    // acknowledge, so the remaining chunks go out in this one call.
                    this.acknowledge(this.bytesSent);
                }
            } else {
                // The queue is dropped only once fully sent, and that is what lets isIdle become
                // true.
                this.queued = null;
                if(this.drainCallback != null) {
                    this.drainCallback.run();
                    this.drainCallback = null;
                }
            }

        }

        public static void closeChannelNow(MuxSocket.Channel channel) {
            channel.sendCloseFrame();
        }

        /**
         * Delivers any payload buffered before a local socket was attached.
         */
        private void flushInitial() {
            try {
                this.deliverPending((ByteBufferList)null);
            } catch(MuxException e) {
                ;
            }

        }

        /**
         * Sends a JSON text message carrying the channel id and totalSent, after removing a fixed
         * substring from the serialized text.
         */
        private void sendBytesSent() {
            try {
                int key = SplitStrings.split();
                String text = String.format(SplitStrings.split(4, key * 5 % key == 0 ? "" : SplitStrings.split(13, "")), this.totalSent);
                MuxSocket.getLogger(MuxSocket.this).debug(text);
                JSONObject message = new JSONObject();
                key = SplitStrings.split();
                message.put(SplitStrings.split(-78, key * 3 % key == 0 ? "" : SplitStrings.split(81, "")), this.channelId);
                key = SplitStrings.split();
                message.put(SplitStrings.split(35, key * 3 % key != 0 ? SplitStrings.split(26, "") : ""), this.totalSent);
                String payload = message.toString();
                key = SplitStrings.split();
                payload = payload.replace(SplitStrings.split(5, key * 2 % key == 0 ? "" : SplitStrings.split(83, "")), "");
                MuxSocket.getSocket(MuxSocket.this).send(payload);
            } catch(JSONException e) {
                ;
            }

        }

        /**
         * The flag is set right after a successful send, so this JSON message goes out at most
         * once per channel. That happens on the first delivery to the local socket, and carries
         * the channel id and 1048576.
         */
        private void sendOpenRequest() {
            if(this.closed) {
                return;
            }

            try {
                int key = ConcatStrings.concat();
                MuxSocket.getLogger(MuxSocket.this).debug(ConcatStrings.concat(key * 4 % key == 0 ? "" : SplitStrings.split(107, ""), 525));
                JSONObject message = new JSONObject();
                key = ConcatStrings.concat();
                message.put(ConcatStrings.concat(key * 3 % key != 0 ? SplitStrings.split(74, "") : "", 3), this.channelId);
                key = ConcatStrings.concat();
                message.put(ConcatStrings.concat(key * 2 % key == 0 ? "" : SplitStrings.split(84, ""), 144), 1048576);
                String payload = message.toString();
                key = ConcatStrings.concat();
                payload = payload.replace(ConcatStrings.concat(key * 4 % key == 0 ? "" : SplitStrings.split(40, ""), 106), "");
                MuxSocket.getSocket(MuxSocket.this).send(payload);
                this.closed = true;
            } catch(JSONException e) {
                ;
            }

        }

        /**
         * Sends a JSON text message with the channel id and the value 1 over the WebSocket. It
         * never touches the local socket.
         */
        private void sendCloseFrame() {
            try {
                int key = SplitStrings.split();
                MuxSocket.getLogger(MuxSocket.this).debug(SplitStrings.split(5, key * 3 % key != 0 ? ConcatStrings.concat("", 29) : ""));
                JSONObject message = new JSONObject();
                key = SplitStrings.split();
                message.put(SplitStrings.split(6, key * 4 % key != 0 ? SplitStrings.split(43, "") : ""), this.channelId);
                key = SplitStrings.split();
                String payload = message.put(SplitStrings.split(3, key * 3 % key != 0 ? SplitStrings.split(102, "") : ""), 1).toString();
                key = SplitStrings.split();
                payload = payload.replace(SplitStrings.split(47, key * 5 % key != 0 ? SplitStrings.split(104, "") : ""), "");
                MuxSocket.getSocket(MuxSocket.this).send(payload);
            } catch(JSONException e) {
                ;
            }

        }

        public synchronized void holdWrites() {
            try {
                this.flushHeld = true;
            } catch(MuxException e) {
                ;
            }

        }

        /**
         * Recomputes the window from the new running total and tries to send more of the queue.
         */
        public synchronized void acknowledge(int acked) {
            this.bytesAcked = acked;
            this.updateWindow();
            this.flushQueued((MuxSocket.PendingListener)null);
        }

        /**
         * Stores the socket and outbound callback, then delivers anything already buffered in
         * pending.
         */
        public synchronized void attach(AsyncSocket socket, DataCallback callback) {
            try {
                this.socket = socket;
                this.dataCallback = callback;
                this.flushInitial();
            } catch(MuxException e) {
                return;
            }
        }

        /**
         * Appends incoming payload to pending. It keeps everything buffered while pending is empty
         * or no socket is attached. Otherwise it drains all of pending, hands a copy to the
         * outbound callback, writes another copy to the socket and then reports the new total.
         */
        public synchronized void deliverPending(ByteBufferList data) {
            try {
                if(data != null) {
                    data.get(this.pending);
                }

                int remaining = this.pending.remaining();
                if(remaining < 1) {
                    return;
                }

                if(this.socket == null) {
                    return;
                }

                byte[] bytes = this.pending.getAllByteArray();
                if(this.dataCallback != null) {
                    this.dataCallback.onDataAvailable(this.socket, new ByteBufferList(bytes));
                }

                Util.writeAll(this.socket, new ByteBufferList(bytes), null);
                this.totalSent += bytes.length;
                this.sendOpenRequest();
                this.sendBytesSent();
                return ;
            } catch(MuxException e) {
                return ;
            }
        }

        /**
         * Appends bytes to the queue, replaces the drain callback (possibly with null) and tries
         * one send.
         */
        public synchronized void enqueue(byte[] bytes, Runnable onDrained, PendingListener listener) {
            if(this.queued == null) {
                this.queued = new ByteBufferList(bytes);
            } else {
                (new ByteBufferList(bytes)).get(this.queued);
            }

            this.updateWindow();
            this.drainCallback = onDrained;
            this.flushQueued(listener);
        }

        /**
         * Closing twice is a no-op because the socket is nulled. The final flush still lets queued
         * bytes leave over the WebSocket after the local socket is gone.
         */
        public synchronized void close() {
            if(this.socket == null) {
                return;
            }

            int key = ConcatStrings.concat();
            this.channelLog.debug(String.format(ConcatStrings.concat(key * 5 % key != 0 ? SplitStrings.split(23, "") : "", 3), this.channelId));
            this.socket.close();
            this.socket = null;
            this.flushQueued((MuxSocket.PendingListener)null);
        }

        public synchronized void updateWindow() {
            // Clamped at zero, so an ack of 1200 against 1000 sent gives 0 in use rather than
            // -200.
            int used = Math.max(0, this.bytesSent - this.bytesAcked);
            this.windowUsed = used;
            int key = SplitStrings.split();
            this.channelLog.debug(String.format(SplitStrings.split(6, key * 2 % key == 0 ? "" : ConcatStrings.concat("", 49)), new Object[]{Integer.valueOf(this.windowUsed), Integer.valueOf(this.bytesSent), Integer.valueOf(this.bytesAcked)}));
        }

        /**
         * Idle means the local socket is detached and nothing remains queued; finishChannel waits
         * for this.
         */
        public synchronized boolean isIdle() {
            return this.socket == null && (this.queued == null || this.queued.remaining() == 0);
        }

        /**
         * A larger window lets flushQueued send right away; a smaller one takes effect on the next
         * send.
         */
        public synchronized void setWindowSize(int size) {
            int key = ConcatStrings.concat();
            this.channelLog.debug(String.format(ConcatStrings.concat(key * 5 % key != 0 ? ConcatStrings.concat("", 51) : "", 23), size));
            this.windowSize = size;
            this.flushQueued((MuxSocket.PendingListener)null);
        }
    }
}
