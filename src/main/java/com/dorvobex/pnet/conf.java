/*
 * Named settings for the part, read and written through a PrefsStore that each conf opens from its
 * context and name. Every ConfigKey registers itself by name in a static map as conf's constants
 * are built, and every getter and setter uses that name as the store key. Listeners added here see
 * only changes to names in that map, handed back as the matching ConfigKey; bound pairs each
 * listener with its store-level wrapper so it can be removed later.
 */
package com.dorvobex.pnet;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/** The part's settings: typed values under ConfigKeys, kept in a PrefsStore, with change listeners. */
public class conf {

    /**
     * Must stay declared above the key constants: static fields initialise in order, and each
     * ConfigKey constructor puts into this map, so a later declaration would leave it null at that
     * point.
     */
    private static final HashMap<String, ConfigKey> keys = new HashMap<>();

    public static final class ConfigKey {
        private final String name;

        /**
         * Private, so only conf's own constants create keys and the map holds exactly those; a
         * second key with the same name would replace the first in the map.
         */
        private ConfigKey(final String name) {
            this.name = name;
            keys.put(name, this);
        }

        /**
         * The name is what the store is keyed by, through every getter and setter.
         */
        @Override
        public String toString() { return name; }
    }

    /** Told the key of each changed setting. */
    public abstract static class listener {
        /**
         * Does nothing by default, so a subclass overrides only this; the wrapper made in
         * addListener passes a ConfigKey from the map.
         */
        public void on_changed(final Object key) {
        }
    }

    public static final ConfigKey JSON_CFG_KEY = new ConfigKey("JSON_CFG_KEY");
    public static final ConfigKey MONITOR_INIT = new ConfigKey("MONITOR_INIT");
    public static final ConfigKey MONITOR_START = new ConfigKey("MONITOR_START");
    public static final ConfigKey MUX_BACKPRESSURE = new ConfigKey("MUX_BACKPRESSURE");
    public static final ConfigKey MUX_BUCKET_EVENTS = new ConfigKey("MUX_BUCKET_EVENTS");
    public static final ConfigKey MUX_READ_LIMIT = new ConfigKey("MUX_READ_LIMIT");
    public static final ConfigKey MUX_READ_LIMIT_ON = new ConfigKey("MUX_READ_LIMIT_ON");
    public static final ConfigKey MUX_WINDOW_LIMIT = new ConfigKey("MUX_WINDOW_LIMIT");
    public static final ConfigKey NETWORK_SETTING = new ConfigKey("NETWORK_SETTING");
    public static final ConfigKey PAY_ONLY = new ConfigKey("PAY_ONLY");
    public static final ConfigKey PENDING_THREADS_MAX = new ConfigKey("PENDING_THREADS_MAX");
    public static final ConfigKey QUEUE_CONFIG = new ConfigKey("QUEUE_CONFIG");
    public static final ConfigKey QUEUE_CONFIG_OVERRIDE = new ConfigKey("QUEUE_CONFIG_OVERRIDE");
    public static final ConfigKey QUEUE_ENABLED = new ConfigKey("QUEUE_ENABLED");
    public static final ConfigKey QUEUE_KEY = new ConfigKey("QUEUE_KEY");
    public static final ConfigKey RUN_MODE = new ConfigKey("RUN_MODE");
    public static final ConfigKey THREADS_MAX = new ConfigKey("THREADS_MAX");
    public static final ConfigKey THREADS_REPORT_INTERVAL = new ConfigKey("THREADS_REPORT_INTERVAL");
    public static final ConfigKey THREADS_REPORT_TS = new ConfigKey("THREADS_REPORT_TS");
    public static final ConfigKey UPTIME_CHECK_COUNT = new ConfigKey("UPTIME_CHECK_COUNT");
    public static final ConfigKey UPTIME_CHECK_ENABLED = new ConfigKey("UPTIME_CHECK_ENABLED");
    public static final ConfigKey UPTIME_CHECK_TIME = new ConfigKey("UPTIME_CHECK_TIME");
    public static final ConfigKey UPTIME_CHECK_UPTIME = new ConfigKey("UPTIME_CHECK_UPTIME");
    public static final ConfigKey block_old_sdk = new ConfigKey("block_old_sdk");
    public static final ConfigKey crashCount = new ConfigKey("crashCount");
    public static final ConfigKey flag = new ConfigKey("flag");
    public static final ConfigKey networkReady = new ConfigKey("networkReady");
    public static final ConfigKey setting108 = new ConfigKey("setting108");
    public static final ConfigKey setting109 = new ConfigKey("setting109");
    public static final ConfigKey setting11 = new ConfigKey("setting11");
    public static final ConfigKey setting111 = new ConfigKey("setting111");
    public static final ConfigKey setting167 = new ConfigKey("setting167");
    public static final ConfigKey setting168 = new ConfigKey("setting168");
    public static final ConfigKey setting169 = new ConfigKey("setting169");
    public static final ConfigKey setting170 = new ConfigKey("setting170");
    public static final ConfigKey setting171 = new ConfigKey("setting171");
    public static final ConfigKey setting205 = new ConfigKey("setting205");
    public static final ConfigKey setting206 = new ConfigKey("setting206");
    public static final ConfigKey setting208 = new ConfigKey("setting208");
    public static final ConfigKey setting210 = new ConfigKey("setting210");
    public static final ConfigKey setting211 = new ConfigKey("setting211");
    public static final ConfigKey setting225 = new ConfigKey("setting225");
    public static final ConfigKey setting24 = new ConfigKey("setting24");
    public static final ConfigKey setting25 = new ConfigKey("setting25");
    public static final ConfigKey setting37 = new ConfigKey("setting37");
    public static final ConfigKey setting61 = new ConfigKey("setting61");
    public static final ConfigKey setting69 = new ConfigKey("setting69");
    public static final ConfigKey setting71 = new ConfigKey("setting71");
    public static final ConfigKey setting72 = new ConfigKey("setting72");
    public static final ConfigKey setting82 = new ConfigKey("setting82");
    public static final ConfigKey setting91 = new ConfigKey("setting91");
    public static final ConfigKey setting92 = new ConfigKey("setting92");
    public static final ConfigKey setting93 = new ConfigKey("setting93");
    public static final ConfigKey setting94 = new ConfigKey("setting94");
    public static final ConfigKey setting95 = new ConfigKey("setting95");
    public static final ConfigKey setting96 = new ConfigKey("setting96");
    public static final ConfigKey startedOnce = new ConfigKey("startedOnce");
    public static final ConfigKey supported_ts = new ConfigKey("supported_ts");
    public static final ConfigKey supported_ttl = new ConfigKey("supported_ttl");
    public static final ConfigKey unsupported_reason = new ConfigKey("unsupported_reason");
    public static final ConfigKey unsupported_ts = new ConfigKey("unsupported_ts");

    /**
     * Opened in the constructor and kept for the object's life; all reads, writes and listeners go
     * through it.
     */
    private final PrefsStore store;
    /**
     * Maps each listener to the wrapper registered with the store, so removeListener can hand the
     * same wrapper instance back; every access holds its lock.
     */
    private final HashMap<listener, PrefsStore.ChangeListener> bound = new HashMap<>();

    public conf(final Context ctx, final String name) { store = new PrefsStore(ctx, name, name); }

    public boolean isSet(final ConfigKey k) { return store.contains(k.toString()); }

    /**
     * Defaults without a def argument are false, 0, 0 and empty text for booleans, ints, longs and
     * strings.
     */
    public boolean getBoolean(final ConfigKey k) { return getBoolean(k, false); }

    public boolean getBoolean(final ConfigKey k, final boolean def) { return store.getBoolean(k.toString(), def); }

    public int getInt(final ConfigKey k) { return getInt(k, 0); }

    public int getInt(final ConfigKey k, final int def) { return store.getInt(k.toString(), def); }

    public long getLong(final ConfigKey k) { return getLong(k, 0); }

    public long getLong(final ConfigKey k, final long def) { return store.getLong(k.toString(), def); }

    public String getString(final ConfigKey k) { return getString(k, ""); }

    public String getString(final ConfigKey k, final String def) { return store.getString(k.toString(), def); }

    public JSONObject getJson(final ConfigKey k, final JSONObject def) {
        try {
            // A null from the store gives def; text that is not a JSON object, empty text
            // included, makes the constructor throw JSONException and also gives def. For example
            // {"a":1} parses, while [1] or abc give def.
            final String s = getString(k);
            return s == null ? def : new JSONObject(s);
        } catch (JSONException e) {
            return def;
        }
    }

    /**
     * Setters and getters meet only by name, so reading a key with another type than it was
     * written with depends on PrefsStore.
     */
    public void setBoolean(final ConfigKey k, final boolean v) { store.putBoolean(k.toString(), v); }

    public void setInt(final ConfigKey k, final int v) { store.putInt(k.toString(), v); }

    public void setLong(final ConfigKey k, final long v) { store.putLong(k.toString(), v); }

    public void setString(final ConfigKey k, final String v) { store.putString(k.toString(), v); }

    public void remove(final ConfigKey k) { store.remove(k.toString()); }

    public void addListener(final listener l) {
        // The wrapper turns the store's string key back into a ConfigKey and drops names not
        // declared here, so l never sees other keys the store reports.
        final PrefsStore.ChangeListener cl = new PrefsStore.ChangeListener() {
            @Override
            public void on_changed(final String key) {
                if (keys.containsKey(key)) l.on_changed(keys.get(key));
            }
        };
        // bound is a plain HashMap, so it is touched only under its lock; the store call is made
        // after the lock is released.
        synchronized (bound) {
            // Adding the same listener twice replaces its entry here, so removeListener finds only
            // the newer wrapper.
            bound.put(l, cl);
        }
        store.addListener(cl);
    }

    public void removeListener(final listener l) {
        final PrefsStore.ChangeListener cl;
        synchronized (bound) {
            // A listener never added, or already removed, gives null here and nothing is passed to
            // the store.
            cl = bound.remove(l);
        }
        if (cl != null) store.removeListener(cl);
    }
}
