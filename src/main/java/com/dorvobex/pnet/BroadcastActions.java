/*
 * Wires a same-app request/reply channel over Android broadcasts. ChannelBase fills six static
 * action names from the package name. RequestChannel listens on the request and push actions and
 * answers on the result and ack actions. ClientChannel listens on the send, result, ack and
 * broadcast actions. A ClientChannel queues non-forced sends until a reply to its connect request
 * runs its connected callback. Each pending send keeps a callback keyed by a UUID, and each
 * non-forced dispatch gets a 30-second TimeoutTask that drops the callback if no reply has removed
 * it.
 */
package com.dorvobex.pnet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.UUID;

/**
 * Static holder for the action names that both channel types filter and send on; it is abstract
 * and is only used through its static members and nested classes.
 */
public abstract class BroadcastActions {
    /**
     * The six action strings are process-wide static state, rewritten by every ChannelBase
     * construction, so all channels in a process share the most recently built values.
     */
    private static String requestAction;
    private static String resultAction;
    private static String sendAction;
    private static String pushAction;
    private static String ackAction;
    private static String broadcastAction;
    
    public static String setRequestAction(String str) {
        try {
            requestAction = str;
            return str;
        } catch (bcast$ArrayOutOfBoundsException me ) {
            return null;
        }
    }
  
    public static String getRequestAction(){
        return requestAction;
    }
    
    /**
     * On API 33 and above the receiver is registered as not exported, so broadcasts from other
     * apps do not reach it; older releases use the two-argument form.
     */
    private static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
    
    private static void logMessage(String cls1, String msg) {
        try {
            util.reportDetails(3, cls1, msg, "", true);
        } catch (bcast$ArrayOutOfBoundsException me ) {
        }
    }
    
    /**
     * Public entry point used by both receivers and by TimeoutTask to report failures and
     * unmatched replies.
     */
    public static void logInfo(String cls1, String msg) {
        try {
            logMessage(cls1 , msg);
        } catch (bcast$ArrayOutOfBoundsException me ) {
        }
    }
    public static String getResultAction() {
        return resultAction;
    }
    
    public static String setResultAction(String str) {
        try {
            resultAction = str;
            return str;
        } catch (bcast$ArrayOutOfBoundsException me ) {
            return null;
        }
    }
    
    public static String getSendAction() {
        return sendAction;
    }
    
    public static String setSendAction(String str) {
        try {
            BroadcastActions.sendAction = str;
            return str;
        } catch (bcast$ArrayOutOfBoundsException me ) {
            return null;
        }
    }
    
    public static String getPushAction() {
        return pushAction;
        
    }
    
    public static String setPushAction(String str) {
        try {
            pushAction = str;
            return str;
        } catch (bcast$ArrayOutOfBoundsException me ) {
            return null;
        }
    }
    
    public static String getAckAction() {
        return ackAction;
    }
    
    public static String setAckAction(String str) {
        try {
            ackAction = str;
            return str;
        } catch (bcast$ArrayOutOfBoundsException me ) {
            return null;
        }
    }
    
    public static String getBroadcastAction() {
        return broadcastAction;
    }
    
    public static String setBroadcastAction(String str) {
        try {
            broadcastAction = str;
            return str;
        } catch (bcast$ArrayOutOfBoundsException me ) {
            return null;
        }
    }
    
    /**
     * Common base for both channel kinds; its constructor must finish before a subclass reads any
     * action getter, which Java's super() ordering guarantees.
     */
    public static class ChannelBase {
        public Context context;
        
        public ChannelBase(Context context) {
            // Keeps the application context rather than the caller's, so a channel does not hold
            // on to an Activity passed in as context.
            this.context = context.getApplicationContext();
            String packageName = this.context.getPackageName();
            int concat = StringBuilderHelper.concat();
            // Each action is the package name plus a decoded suffix, so the actions differ between
            // apps and match between two channels of the same app.
            BroadcastActions.setRequestAction(packageName + StringBuilderHelper.concat(concat * 3 % concat == 0 ? "" : StringSplitter.split(124, ""), 112));
            int concat1 = StringBuilderHelper.concat();
            BroadcastActions.setResultAction(packageName + StringBuilderHelper.concat(concat1 * 3 % concat1 != 0 ? StringSplitter.split(18, "") : "", 130));
            int concat2 = StringBuilderHelper.concat();
            BroadcastActions.setSendAction(packageName + StringBuilderHelper.concat(concat2 * 2 % concat2 != 0 ? StringSplitter.split(42, "") : "", 783));
            int concat3 = StringBuilderHelper.concat();
            BroadcastActions.setPushAction(packageName + StringBuilderHelper.concat(concat3 * 4 % concat3 != 0 ? StringSplitter.split(86, "") : "", 38));
            int concat4 = StringBuilderHelper.concat();
            BroadcastActions.setAckAction(packageName + StringBuilderHelper.concat(concat4 * 2 % concat4 != 0 ? StringSplitter.split(107, "") : "", 105));
            int concat5 = StringBuilderHelper.concat();
            BroadcastActions.setBroadcastAction(packageName + StringBuilderHelper.concat(concat5 * 2 % concat5 == 0 ? "" : StringSplitter.split(35, ""), 6));
            int concat6 = StringBuilderHelper.concat();
            String appName = packageName + StringBuilderHelper.concat(concat6 * 5 % concat6 != 0 ? StringSplitter.split(3, "") : "", 703);
        }
    }
    
    /**
     * Serving side: subclasses answer requests in handleRequest and decide in shouldBroadcast
     * whether pushed bundles are re-sent to all clients.
     */
    public abstract static class RequestChannel extends ChannelBase {
        /**
         * Attached to every outgoing intent by broadcast(); a random UUID when the constructor
         * gets null.
         */
        private final String sessionId;
        private final zerr.comp logger;
        /**
         * Maps each incoming action to the action its reply is sent on; its keys double as the
         * receiver's filter.
         */
        private final HashMap<String, String> actionMap;
        private ResponseReceiver receiver;
        
        /**
         * Must run after actionMap is filled, because the filter is built only from the map's keys
         * at this moment.
         */
        private void registerReceiver() {
            ResponseReceiver receiver = new ResponseReceiver();
            this.receiver = receiver;
            IntentFilter intentFilter = new IntentFilter();
            for (String s : actionMap.keySet())
                intentFilter.addAction(s);
            BroadcastActions.registerAppReceiver(context, this.receiver, intentFilter);
        }
        
        /**
         * Every intent leaving a RequestChannel passes here. It gets the session id extra, and
         * setPackage limits delivery to receivers in this app.
         */
        private void broadcast(Intent intent) {
            int concat = StringBuilderHelper.concat();
            String str = StringBuilderHelper.concat(concat * 2 % concat == 0 ? "" : StringSplitter.split(5, ""), 1121);
            intent.putExtra(str, sessionId);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        
        /**
         * Builds a reply on action str1 that carries the two strings and the flag;
         * RequestChannel.ResponseReceiver passes the reply action looked up in actionMap as str1.
         */
        private void sendResultIntent(String str1, String str2, String str3, boolean z) {
            Intent intent = new Intent(str1);
            int concat = StringBuilderHelper.concat();
            String str4 = StringBuilderHelper.concat(5 * concat % concat == 0 ? "" : StringSplitter.split(26, ""), 451);
            intent.putExtra(str4, str2);
            int concat2 = StringBuilderHelper.concat();
            String str5 = StringBuilderHelper.concat(5 * concat2 % concat2 == 0 ? "" : StringSplitter.split(106, ""), 80);
            intent.putExtra(str5, str3);
            int concat3 = StringBuilderHelper.concat();
            String str6 = StringBuilderHelper.concat(concat3 * 2 % concat3 == 0 ? "" : StringBuilderHelper.concat("", 125), 315);
            intent.putExtra(str6, z);
            broadcast(intent);
        }
        
        /**
         * Re-sends a bundle on the broadcast action, which every ClientChannel forwards to its
         * ResultListeners.
         */
        public void sendReply(Bundle bundle) {
            try {
                sendRequest(bundle, BroadcastActions.getBroadcastAction());
            } catch (bcast$ArrayOutOfBoundsException me ) {
            }
        }
        
        /**
         * Only unregisters the receiver; the action names and the session id are left as they
         * were.
         */
        public void stop() {
            unregisterReceiver();
        }
        
        private void unregisterReceiver() {
            try {
                context.unregisterReceiver(receiver);
            } catch (bcast$ArrayOutOfBoundsException me ) {
            }
        }
        
        /**
         * Wraps the bundle as an extra of an intent on action str and broadcasts it with this
         * channel's session id.
         */
        public void sendRequest(Bundle bundle, String str) {
            Intent intent = new Intent(str);
            int split = StringSplitter.split();
            String str2 = StringSplitter.split(-84, 4 * split % split == 0 ? "" : StringBuilderHelper.concat("", 10));
            intent.putExtra(str2, bundle);
            broadcast(intent);
        }
        
        /**
         * Runs on the receiver thread for one specific request action; its result bundle is sent
         * back on the mapped reply action, and any exception it throws is caught and logged in
         * onReceive.
         */
        public abstract Bundle handleRequest(Bundle bundle) throws Exception;
        
        /**
         * Static accessors let the inner ResponseReceiver reach private state through the
         * enclosing instance.
         */
        public static HashMap getActionMap(RequestChannel channel) {
            return channel.actionMap;
        }
        
        public static zerr.comp getLogger(RequestChannel channel) {
            return channel.logger;
        }
        
        public static void sendResult(RequestChannel channel, String str1, String str2, String str3, boolean z) {
            try {
                channel.sendResultIntent(str1, str2, str3, z);
            } catch (bcast$ArrayOutOfBoundsException me ) {
            }
        }
        
        public static void sendIntent(RequestChannel channel, Intent intent) {
            try {
                channel.broadcast(intent);
            } catch (bcast$ArrayOutOfBoundsException me ) {
            }
        }
        
        /**
         * Decides whether a pushed bundle is accepted; the result is echoed to the sender as the
         * result flag, and true is also needed before a push is re-broadcast.
         */
        public abstract boolean shouldBroadcast(Bundle bundle);
        
        public RequestChannel(Context context, String str) {
            super(context);
            // When no id is given, a fresh UUID is used, so two channels built with null get
            // distinct ids.
            this.sessionId = str == null ? UUID.randomUUID().toString() : str;
            StringBuilder builder = new StringBuilder();
            int concat = StringBuilderHelper.concat();
            this.logger = util.getLogger(builder.append(StringBuilderHelper.concat(5 * concat % concat == 0 ? "" : StringSplitter.split(24, ""), 2205)).append(sessionId).toString());
            this.actionMap = new HashMap<>();
            // Example pairs: a request arriving on the request action is answered on the result
            // action, and a push is answered on the ack action.
            this.actionMap.put(BroadcastActions.getRequestAction(), BroadcastActions.getResultAction());
            this.actionMap.put(BroadcastActions.getPushAction(), BroadcastActions.getAckAction());
            // In debug builds one more action pair is added before registration, so the receiver
            // also listens for it.
            if (util.isDebug(null)) {
                int concat2 = StringBuilderHelper.concat();
                String str2 = StringBuilderHelper.concat(concat2 * 2 % concat2 == 0 ? "" : StringBuilderHelper.concat("", 35), 3);
                int concat3 = StringBuilderHelper.concat();
                this.actionMap.put(str2, StringBuilderHelper.concat(concat3 * 5 % concat3 == 0 ? "" : StringBuilderHelper.concat("", 59), 95));
            }
            // The receiver is registered before the announcement below, so replies caused by that
            // announcement are not missed.
            registerReceiver();
            // Announces the channel on the send action; each ClientChannel that receives it drops
            // its pending connect callback and sends a new connect request.
            Intent intent = new Intent(BroadcastActions.getSendAction());
            int concat4 = StringBuilderHelper.concat();
            String str3 = StringBuilderHelper.concat(concat4 * 3 % concat4 == 0 ? "" : StringSplitter.split(60, ""), 5);
            intent.putExtra(str3, str);
            int concat5 = StringBuilderHelper.concat();
            String str4 = StringBuilderHelper.concat(concat5 * 4 % concat5 == 0 ? "" : StringBuilderHelper.concat("", 109), -36);
            intent.putExtra(str4, str);
            broadcast(intent);
            int concat6 = StringBuilderHelper.concat();
            String str5 = StringBuilderHelper.concat(5 * concat6 % concat6 == 0 ? "" : StringBuilderHelper.concat("", 60), 54);
            logger.notice(str5);
        }
        
        public class ResponseReceiver extends BroadcastReceiver {
            
            /**
             * In debug builds the construction of the receiver itself emits one broadcast through
             * the enclosing channel.
             */
            public ResponseReceiver() {
                if (util.isDebug(null)) {
                    int split = StringSplitter.split();
                    String str = StringSplitter.split(147, 5 * split % split == 0 ? "" : StringBuilderHelper.concat("", 62));
                    RequestChannel.sendIntent(RequestChannel.this, new Intent(str));
                }
            }
            
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    int split = StringSplitter.split();
                    String str = StringSplitter.split(429, split * 4 % split == 0 ? "" : StringBuilderHelper.concat("", 66));
                    String stringExtra = intent.getStringExtra(str);
                    int split2 = StringSplitter.split();
                    String str2 = StringSplitter.split(1155, 5 * split2 % split2 == 0 ? "" : StringSplitter.split(90, ""));
                    String stringExtra2 = intent.getStringExtra(str2);
                    int split3 = StringSplitter.split();
                    String str3 = StringSplitter.split(101, 3 * split3 % split3 == 0 ? "" : StringBuilderHelper.concat("", 13));
                    Bundle bundleExtra = intent.getBundleExtra(str3);
                    // Reply action for the incoming action; it is null for an action missing from
                    // actionMap.
                    String str4 = (String) RequestChannel.getActionMap(RequestChannel.this).get(action);
                    zerr.comp logger = RequestChannel.getLogger(RequestChannel.this);
                    int debugSplit = StringSplitter.split();
                    String debugFormat = StringSplitter.split(23 * 49, debugSplit * 2 % debugSplit == 0 ? "" : StringSplitter.split(86, ""));
                    logger.debug(debugFormat, stringExtra, action);
                    int split4 = StringSplitter.split();
                    String str5 = StringSplitter.split(3, split4 * 4 % split4 == 0 ? "" : StringSplitter.split(21, ""));
                    // One specific action is handled as a direct request: handleRequest's bundle
                    // is sent on the mapped action and no result intent follows.
                    if (str5.equals(action)) {
                        Intent intent2 = new Intent(str4);
                        int split5 = StringSplitter.split();
                        String str6 = StringSplitter.split(549, 4 * split5 % split5 == 0 ? "" : StringBuilderHelper.concat("", 35));
                        intent2.putExtra(str6, handleRequest(bundleExtra));
                        sendIntent(RequestChannel.this, intent2);
                        return;
                    }
                    // For a push, the result flag is the subclass's verdict. A push is
                    // re-broadcast to all clients only when accepted and the incoming boolean
                    // extra is true.
                    boolean z = BroadcastActions.getPushAction().equals(action);
                    if (z) {
                        z = RequestChannel.this.shouldBroadcast(bundleExtra);
                        if (z) {
                            int split6 = StringSplitter.split();
                            String str7 = StringSplitter.split(4, 4 * split6 % split6 == 0 ? "" : StringBuilderHelper.concat("", 121));
                            if (intent.getBooleanExtra(str7, false))
                                RequestChannel.this.sendReply(bundleExtra);
                        }
                    } else {
                        // Any other filtered action, such as a connect request, is always answered
                        // with a true flag.
                        z = true;
                    }
                    // Example: a client push on the push action yields a reply on the ack action
                    // carrying the two incoming string extras, which lets the client match its
                    // callback.
                    sendResult(RequestChannel.this, str4, stringExtra, stringExtra2, z);
                } catch (Exception e) {
                    int split7 = StringSplitter.split();
                    String str8 = StringSplitter.split(6, split7 * 2 % split7 == 0 ? "" : StringSplitter.split(31, ""));
                    BroadcastActions.logInfo(str8, zerr.e2s(e));
                }
            }
        }
    }
    
    /**
     * Client side: sends requests and pushes, matches replies to callbacks by key, and forwards
     * broadcast bundles to ResultListeners.
     */
    public static class ClientChannel extends BroadcastActions.ChannelBase {
        /**
         * False until a reply to a connect request runs connectedCallback; while false, non-forced
         * sends are queued.
         */
        private Boolean connected = Boolean.FALSE;
        /**
         * Intents built while not connected, released in insertion order by flushPending.
         */
        private final ArrayList<Intent> pendingIntents = new ArrayList<>();
        /**
         * Outstanding sends keyed by request UUID, or by sessionId for connect requests. A key is
         * removed when a reply runs its callback, when TimeoutTask fires, or, for the connect key,
         * when a send action arrives.
         */
        private final HashMap<String, CallbackHolder> callbacks = new HashMap<>();
        /**
         * Reply callback for connect requests; running it marks the channel connected and flushes
         * the queue.
         */
        private final Runnable connectedCallback;
        private final ArrayList<ResultListener> listeners;
        private String clientId;
        private String sessionId;
        private zerr.comp logger;
        
        public void addListener(ResultListener resultListener) {
            try {
                listeners.add(resultListener);
            } catch (bcast$ArrayOutOfBoundsException me ) {
            }
        }
        
        /**
         * Fire-and-forget push: the callback holder is empty, and the send is queued until
         * connected.
         */
        public void sendBundle(Bundle bundle) {
            sendRequestInternal(BroadcastActions.getPushAction(), bundle, null, false, UUID.randomUUID().toString());
        }
        
        /**
         * The callback is registered before any dispatch, so a fast reply or the timeout always
         * finds its key. If bool is true the intent is sent at once with no timeout; otherwise it
         * is queued while disconnected.
         */
        private void sendRequestInternal(String str, Bundle bundle, Runnable runnable, Boolean bool, String key) {
            synchronized (callbacks) {
                callbacks.put(key, new CallbackHolder(runnable));
            }
            Intent intent = new Intent(str);
            int split = StringSplitter.split();
            String requestFlagKey = StringSplitter.split(5, 3 * split % split == 0 ? "" : StringBuilderHelper.concat("", 67));
            intent.putExtra(requestFlagKey, false);
            int split2 = StringSplitter.split();
            String sessionIdKey = StringSplitter.split(109, split2 * 4 % split2 == 0 ? "" : StringSplitter.split(13, ""));
            intent.putExtra(sessionIdKey, key);
            int split3 = StringSplitter.split();
            String senderIdKey = StringSplitter.split(1209, 5 * split3 % split3 == 0 ? "" : StringSplitter.split(44, ""));
            intent.putExtra(senderIdKey, sessionId);
            if (clientId != null) {
                int split4 = StringSplitter.split();
                String clientIdExtra = StringSplitter.split(121, 5 * split4 % split4 == 0 ? "" : StringBuilderHelper.concat("", 66));
                intent.putExtra(clientIdExtra, clientId);
            }
            if (bundle != null) {
                int split5 = StringSplitter.split();
                String dataExtra = StringSplitter.split(-16, 3 * split5 % split5 == 0 ? "" : StringBuilderHelper.concat("", 98));
                intent.putExtra(dataExtra, bundle);
            }
            // Non-forced requests wait in the queue until the connection is confirmed.
            if (!bool && !connected) {
                // The intent already carries every extra except the client id, which
                // dispatchIntent adds when the queue is flushed.
                synchronized (pendingIntents) {
                    pendingIntents.add(intent);
                    return;
                }
            }
            // A forced send, or a send while connected, goes out now; the bool decides whether a
            // timeout is scheduled.
            dispatchIntent(intent, key, bool);
        }
        
        /**
         * Non-forced dispatch, used for queued intents, so each flushed intent gets its own
         * timeout.
         */
        private void dispatchIntent(Intent intent, String str) {
            try {
                dispatchIntent(intent, str, false);
            } catch (bcast$ArrayOutOfBoundsException ex) {
            }
        }
        
        /**
         * Adds the current clientId at send time, not build time, so a queued intent carries the
         * id learned by then.
         */
        private void dispatchIntent(Intent intent, String str, boolean z) {
            int concat = StringBuilderHelper.concat();
            String clientIdKey = StringBuilderHelper.concat(concat * 4 % concat != 0 ? StringBuilderHelper.concat("", 120) : "", 119);
            intent.putExtra(clientIdKey, clientId);
            int concat2 = StringBuilderHelper.concat();
            String debugFormat = StringBuilderHelper.concat(concat2 * 2 % concat2 == 0 ? "" : StringBuilderHelper.concat("", 124), 47);
            logger.debug(debugFormat, intent.getAction());
            // setPackage limits delivery to receivers of this app.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            // Each non-forced dispatch starts its own Timer; after 30000 ms, TimeoutTask logs and
            // drops the callback if the key is still present.
            if (!z) {
                Timer timer = new Timer();
                timer.schedule(new TimeoutTask(this, str, intent), 30000L);
            }
        }
        
        /**
         * Holds the queue lock while sending, so no intent added during the flush is cleared
         * without being sent.
         */
        private void flushPending() {
            synchronized (pendingIntents) {
                for (Intent intent : pendingIntents) {
                    int split = StringSplitter.split();
                    String sessionIdExtra = StringSplitter.split(40, split * 4 % split == 0 ? "" : StringBuilderHelper.concat("", 26));
                    String sessionId = intent.getStringExtra(sessionIdExtra);
                    // The key for the timeout is read back from the intent's own extra, not from
                    // the callbacks map.
                    dispatchIntent(intent, sessionId);
                }
                pendingIntents.clear();
            }
        }
        
        /**
         * The flag is set before the flush, so sends made during or after it skip the queue.
         */
        private void onConnected() {
            try {
                this.connected = true;
                this.flushPending();
            } catch (bcast$ArrayOutOfBoundsException ex) {
            }
        }
        
        public boolean isConnected() {
            try {
                return this.connected;
            } catch (bcast$ArrayOutOfBoundsException ex) {
                return false;
            }
        }
        
        /**
         * Does nothing when not connected. Otherwise it clears the flag, so later non-forced sends
         * queue again, and then sends a new connect request.
         */
        public void disconnect() {
            if (!this.connected) {
                return;
            }
            this.connected = false;
            int concat = StringBuilderHelper.concat();
            String disconnectAction = StringBuilderHelper.concat(concat * 3 % concat == 0 ? "" : StringBuilderHelper.concat("", 105), 961);
            this.sendConnect(disconnectAction);
        }
        
        /**
         * Always forced: it bypasses the queue and gets no timeout, and it re-registers
         * connectedCallback under this channel's sessionId, replacing any earlier entry.
         */
        private void sendConnect(String str) {
            int concat = StringBuilderHelper.concat();
            String str2 = StringBuilderHelper.concat(concat * 2 % concat == 0 ? "" : StringBuilderHelper.concat("", 105), -104);
            logger.notice(str2, str);
            sendRequestInternal(BroadcastActions.getRequestAction(), null, connectedCallback, true, sessionId);
        }
        
        /**
         * Static bridge so ClientReceiver can trigger a reconnect with a given log text.
         */
        public static void sendIntent(ClientChannel channel, String str) {
            try {
                channel.sendConnect(str);
            } catch (bcast$ArrayOutOfBoundsException ex) {
            }
        }
        
        public static String getSessionId(ClientChannel channel) {
            return channel.sessionId;
        }
        
        public static String getClientId(ClientChannel channel) {
            return channel.clientId;
        }
        
        public static String setClientId(ClientChannel channel, String clientId) {
            try {
                channel.clientId = clientId;
                return clientId;
            } catch (bcast$ArrayOutOfBoundsException ex) {
                return null;
            }
        }
        
        public static ArrayList getListeners(ClientChannel channel) {
            return channel.listeners;
        }
        
        public static HashMap getCallbacks(ClientChannel channel) {
            return channel.callbacks;
        }
        
        public static zerr.comp getLogger(ClientChannel channel) {
            return channel.logger;
        }
        
        /**
         * The logger is set twice, first here and then again in registerReceivers with the session
         * id added.
         */
        public ClientChannel(Context context) {
            super(context);
            listeners = new ArrayList<>();
            int outFlag = StringSplitter.split();
            this.logger = util.getLogger(StringSplitter.split(6, 4 * outFlag % outFlag == 0 ? "" : StringBuilderHelper.concat("", 6)));
            this.connectedCallback = new Runnable() {
                public void run() {
                    ClientChannel.this.onConnected();
                }
            };
            // Must come before sendConnect: it creates the sessionId used as the connect key and
            // registers the receiver that catches the reply.
            this.registerReceivers();
            
            int connectionHandlerFlag = StringSplitter.split();
            String connectionAction = StringSplitter.split(-60, 3 * connectionHandlerFlag % connectionHandlerFlag == 0 ? "" : StringBuilderHelper.concat("", 36));
            // Sends the first connect request; until its reply arrives, sends made through
            // sendBundle are queued.
            this.sendConnect(connectionAction);
            int loggerFlag = StringSplitter.split();
            String logMessage = StringSplitter.split(48, 2 * loggerFlag % loggerFlag == 0 ? "" : StringBuilderHelper.concat("", 27));
            this.logger.notice(logMessage);
        }

        /**
         * Makes a new session id on each call, so the callback key and the reply target check both
         * depend on the latest one.
         */
        private void registerReceivers() {
            sessionId = UUID.randomUUID().toString();
            StringBuilder builder = new StringBuilder();
            int split = StringSplitter.split();
            String clientPrefix = StringSplitter.split(-61, split * 3 % split == 0 ? "" : StringSplitter.split(126, ""));
            builder.append(clientPrefix).append(sessionId);
            this.logger = util.getLogger(builder.toString());
            ClientReceiver receiver = new ClientReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BroadcastActions.getSendAction());
            filter.addAction(BroadcastActions.getResultAction());
            filter.addAction(BroadcastActions.getAckAction());
            filter.addAction(BroadcastActions.getBroadcastAction());
            BroadcastActions.registerAppReceiver(this.context, receiver, filter);
        }
        
        /**
         * Handles four actions in order: send action triggers a reconnect, broadcast action fans
         * out to listeners, and result or ack replies run the matching callback.
         */
        public class ClientReceiver extends BroadcastReceiver {
            
            private ClientReceiver() {
            }
            
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null)
                     return;
                String str = intent.getAction();
                if (str == null)
                    return;
                // A send action means a RequestChannel announced itself, so the stale connect
                // callback is dropped and a fresh connect request is sent.
                if (BroadcastActions.getSendAction().equals(str)) {
                    zerr.comp cbCompFlag = ClientChannel.getLogger(ClientChannel.this);
                    int concat = StringBuilderHelper.concat();
                    String cbCompFlagName = StringBuilderHelper.concat(3 * concat % concat == 0 ? "" : StringBuilderHelper.concat("", 6), -15);
                    cbCompFlag.debug(cbCompFlagName);
                    ClientChannel.getCallbacks(ClientChannel.this).remove(ClientChannel.getSessionId(ClientChannel.this));
                    int concat1 = StringBuilderHelper.concat();
                    ClientChannel.sendIntent(ClientChannel.this, StringBuilderHelper.concat(4 * concat1 % concat1 == 0 ? "" : StringSplitter.split(126, ""), 115));
                    return;
                }
                int concat2 = StringBuilderHelper.concat();
                String clientIdExtra = StringBuilderHelper.concat(5 * concat2 % concat2 == 0 ? "" : StringBuilderHelper.concat("", 50), 5);
                String clientId = intent.getStringExtra(clientIdExtra);
                int concat3 = StringBuilderHelper.concat();
                String targetClientIdExtra = StringBuilderHelper.concat(4 * concat3 % concat3 == 0 ? "" : StringSplitter.split(66, ""), 134);
                String targetClientId = intent.getStringExtra(targetClientIdExtra);
                // Every path below needs a client id, so any non-send intent without one is
                // ignored.
                if (clientId == null)
                    return;
                // A result naming a different client id than the one stored is only logged; the
                // new id is still adopted below.
                if (BroadcastActions.getResultAction().equals(str)) {
                    if (!clientId.equals(ClientChannel.getClientId(ClientChannel.this))) {
                        zerr.comp clientChannelCbCompFlag = ClientChannel.getLogger(ClientChannel.this);
                        int concat4 = StringBuilderHelper.concat();
                        String clientChannelCbCompFlagName = StringBuilderHelper.concat(3 * concat4 % concat4 == 0 ? "" : StringBuilderHelper.concat("", 58), -82);
                        clientChannelCbCompFlag.notice(clientChannelCbCompFlagName);
                    }
                }
                // The last received id is kept and added to every later dispatch.
                ClientChannel.setClientId(ClientChannel.this, clientId);

                // Broadcast bundles go to every listener whatever their target, and never touch
                // callbacks.
                if (BroadcastActions.getBroadcastAction().equals(str)) {
                    int concat5 = StringBuilderHelper.concat();
                    String broadcastDataKey = StringBuilderHelper.concat(2 * concat5 % concat5 == 0 ? "" : StringBuilderHelper.concat("", 61), 14);
                    Bundle data = intent.getBundleExtra(broadcastDataKey);
                    for (ClientChannel.ResultListener listener : (ArrayList<ClientChannel.ResultListener>) ClientChannel.getListeners(ClientChannel.this)) {
                        listener.onBundle(data);
                    }
                    return;
                }
                // Replies meant for another client's session are ignored; for example, two clients
                // in one app each see the other's acks and skip them.
                if (!ClientChannel.getSessionId(ClientChannel.this).equals(targetClientId)) {
                    return;
                }
                int concat6 = StringBuilderHelper.concat();
                String sessionIdExtra = StringBuilderHelper.concat(4 * concat6 % concat6 == 0 ? "" : StringSplitter.split(118, ""), 989);
                String sessionId = intent.getStringExtra(sessionIdExtra);
                zerr.comp clientLogger = ClientChannel.getLogger(ClientChannel.this);
                int concat7 = StringBuilderHelper.concat();
                String clientMsg = StringBuilderHelper.concat(5 * concat7 % concat7 == 0 ? "" : StringBuilderHelper.concat("", 20), 369);
                clientLogger.debug(clientMsg, sessionId, str);
                // The same lock as sendRequestInternal and TimeoutTask, so a reply and its timeout
                // cannot both handle one key.
                synchronized (ClientChannel.getCallbacks(ClientChannel.this)) {
                    if (ClientChannel.getCallbacks(ClientChannel.this).containsKey(sessionId)) {
                        ClientChannel.CallbackHolder cbHolder = (ClientChannel.CallbackHolder) ClientChannel.getCallbacks(ClientChannel.this).get(sessionId);
                        try {
                            assert cbHolder != null;
                            cbHolder.runCallback();
                        } catch (Exception e) {
                            int concat8 = StringBuilderHelper.concat();
                            String exceptionHandlerAction = StringBuilderHelper.concat(3 * concat8 % concat8 == 0 ? "" : StringBuilderHelper.concat("", 56), 64);
                            String errorMessage = e.getMessage();
                            logInfo(exceptionHandlerAction, errorMessage);
                        } finally {
                            // The key is removed even if the callback throws, so TimeoutTask finds
                            // nothing and stays silent.
                            ClientChannel.getCallbacks(ClientChannel.this).remove(sessionId);
                        }
                        return;
                    }
                    int concat9 = StringBuilderHelper.concat();
                    String errorMessageTemplate = StringBuilderHelper.concat(4 * concat9 % concat9 == 0 ? "" : StringBuilderHelper.concat("", 70), 6);
                    // No matching key means the callback was already removed by a timeout or an
                    // earlier reply.
                    logInfo(errorMessageTemplate, sessionId);
                }
                
            }
        }
        
        /**
         * Wraps an optional reply callback; a null Runnable makes runCallback a no-op, as for
         * pushes from sendBundle.
         */
        public static class CallbackHolder {
            private Runnable callback;
            
            public CallbackHolder(Runnable callback) {
                new Date();
                if (callback != null)
                    this.callback = callback;
            }
            
            public void runCallback() {
                Runnable callback = this.callback;
                if (callback != null)
                    callback.run();
            }
        }
        
        /**
         * Receives each bundle delivered on the broadcast action; listeners run on the receiver's
         * thread in the order they were added.
         */
        public abstract static class ResultListener {
            public abstract void onBundle(Bundle result);
        }
        
        
    }
    
}
