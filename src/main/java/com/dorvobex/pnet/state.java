package com.dorvobex.pnet;

import java.util.ArrayList;
import java.util.HashMap;

/** A set of on/off states under keys; listeners are told the key of each change. */
public class state {

    public static final class key {
        private final String name;

        private key(final String name) { this.name = name; }

        @Override
        public String toString() { return name; }
    }

    public abstract static class listener {
        public void on_changed(final Object key) {
        }
    }

    public static final key online = new key("online");
    public static final key suspended = new key("suspended");
    public static final key strictActive = new key("strictActive");
    public static final key networkPrimary = new key("networkPrimary");
    public static final key networkSecondary = new key("networkSecondary");

    private final HashMap<key, Boolean> values = new HashMap<>();
    private final ArrayList<listener> listeners = new ArrayList<>();

    public synchronized boolean isSet(final key k) { return Boolean.TRUE.equals(values.get(k)); }

    public void set(final key k, final boolean v) {
        synchronized (this) {
            if (isSet(k) == v) return;
            values.put(k, v);
        }
        tell(k);
    }

    /** Tells the listeners every known key again, so that they read the states anew. */
    public void refresh() { update(true); }

    /** Tells the listeners the keys that are set, or every known key with all. */
    public void update(final boolean all) {
        final ArrayList<key> ks;
        synchronized (this) {
            ks = new ArrayList<>(values.keySet());
        }
        for (final key k : ks) {
            if (all || isSet(k)) tell(k);
        }
    }

    public synchronized void reset() { values.clear(); }

    public synchronized void addListener(final listener l) { listeners.add(l); }

    public synchronized void removeListener(final listener l) { listeners.remove(l); }

    private void tell(final key k) {
        final ArrayList<listener> ls;
        synchronized (this) {
            ls = new ArrayList<>(listeners);
        }
        for (final listener l : ls) l.on_changed(k);
    }

    @Override
    public synchronized String toString() { return values.toString(); }
}
