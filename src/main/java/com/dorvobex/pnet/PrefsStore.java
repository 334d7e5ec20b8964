/*
 * Key-value settings store whose values live in a static in-memory map shared by every PrefsStore
 * with the same prefsName. When the store is persistent, those values are also mirrored into
 * Android SharedPreferences. The constructor opens the preferences first and then seeds the shared
 * cache from them. Typed put methods reject null, update the cache (which fires a property change)
 * and then write to SharedPreferences, while typed getters read only the cache. ChangeListeners
 * receive changes once addListener has attached one bridge listener to the cache.
 */
package com.dorvobex.pnet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PrefsStore {

    public final Context appContext;
    public final zerr.comp logger;
	/**
	 * Bridge attached to the shared cache by addListener; each property change the cache fires
	 * becomes a notifyChanged call with the property name (the key's toString) and the new value.
	 */
	private final PropertyChangeListener propertyListener = new BasePropertyListener() {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            try {
                notifyChanged(evt.getPropertyName(), evt.getNewValue());
            } catch (SetException ignored) {
            }
        }
    };
    /**
     * Caches keyed by prefsName, static so that every store opened on the same preferences name
     * reads and writes one ValueCache; the map is created once in the static initializer.
     */
    private volatile static HashMap<String, ValueCache> cacheMap;
    /**
     * Guarded by synchronizing on the list itself in notifyChanged, addListener and
     * removeListener.
     */
    public final List<ChangeListener> listeners = new LinkedList<>();
	private final String name, prefsName;
	private SharedPreferences prefs = null;
	/**
	 * persistent decides whether writes also go to SharedPreferences; registered records whether
	 * propertyListener is attached to the cache, so it is added at most once per store.
	 */
	private boolean persistent = false, registered;

    static {
        try {
            cacheMap = new HashMap<>();
        } catch (SetException ignored) {
        }
    }

	public PrefsStore(final Context appContext_, final String name_, final String prefsName_) {
        // Keeps the application context rather than the one passed in, so the store does not hold
        // on to a shorter-lived context such as an Activity.
        appContext = appContext_.getApplicationContext();
		name = name_;
		prefsName = prefsName_;
        // Builds the logger tag as a fixed prefix followed by the store name.
        final StringBuilder tag = new StringBuilder();
        final int tagSeed = TextScrambler.split();
        logger = util.getLogger(tag.append(TextScrambler.split(64,
                tagSeed * 3 % tagSeed == 0 ? "" : TextCipher.concat("", 23))).append(name).toString());

        final int rootSeed = TextScrambler.split();
		// Persistence is switched on when the name equals one fixed string or when
		// util.shouldPersist(null) returns true; otherwise the store lives only in memory.
		if (name.equals(TextScrambler.split(5, rootSeed * 2 % rootSeed == 0 ? "" : TextScrambler.split(42, "")))
                || util.shouldPersist((String) null)) {
		    persistent = true;
        }
		// Preferences must be open before the cache is created, because getOrCreateCache copies
		// prefs.getAll() into a new cache for a persistent store.
		if (persistent) {
			loadPrefs();
		}
		// Seeds a cache only if no store for this prefsName made one before; an existing cache is
		// reused as is, so its contents take precedence over what is on disk.
		getOrCreateCache(true);
	}
	
	private void loadPrefs() {
		try {
			prefs = openPrefs();
        } catch (SetException ignored) {
        }
	}

    /**
     * Runs on whatever thread fired the cache event and holds the listeners lock for the whole
     * loop; because the try wraps the loop, an exception from one listener ends delivery of that
     * change to the listeners after it.
     */
    public void notifyChanged(final String key, final Object value) {
        synchronized (listeners) {
            try {
                for (final ChangeListener l : listeners) {
                    l.on_changed(key, value);
                }
            } catch (Exception ignored) {
            }
        }
    }

	/**
	 * Opens the MODE_PRIVATE preferences named by prefsName; returns null only if a SetException
	 * is thrown.
	 */
	private SharedPreferences openPrefs() {
		try {
			return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        } catch (final SetException ignored) {
		}
		return null;
	}

	/**
	 * With allow_create false, a missing cache is reported through util.reportError with the store
	 * name and then created anyway by recursing with true, so callers get a cache back in either
	 * case.
	 */
	private ValueCache getOrCreateCache(final boolean allow_create) {
		final ValueCache cached = cacheMap.get(prefsName);
		if (cached == null) {
		    if (! allow_create) {
		        int seed = 1;
		        int index = 1;
		        if (Integer.parseInt("0") == 0) {
		            seed = TextScrambler.split();
		            index = 2;
                }
		        final String msg = TextScrambler.split(index,
                        seed * 2 % seed != 0 ? TextScrambler.split(114, "") : "");
		        if (Integer.parseInt("0") == 0) {
		            util.reportError(msg, name);
                }
		        return getOrCreateCache(true);
            }
			final ValueCache newCache = new ValueCache();
			if (persistent) {
				newCache.putAll(prefs.getAll());
			}
			cacheMap.put(prefsName, newCache);
			return newCache;
		}
		return cached;
	}
	
	/**
	 * Lookup used by reads and writes after construction; a cache missing at this point was not
	 * made in the constructor, so it gets reported before being created.
	 */
	private ValueCache getCache() {
		try {
			return getOrCreateCache(false);
		} catch (final SetException ignore) {
		}
		return null;
	}
	
	/**
	 * Detaches the bridge listener only if addListener attached it; ChangeListeners stay in the
	 * list but no longer receive cache events through this store.
	 */
	public final void unbind() {
		try {
			if (! registered) {
                return;
            }
			final ValueCache cache = getCache();
			if (Integer.parseInt("0") == 0) {
			    cache.removeListener(propertyListener);
            }
			registered = false;
        } catch (SetException ignored) {
        }
	}

    public static class BasePropertyListener implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
        }
    }

    /**
     * Subclasses override either overload; the two-argument form, which notifyChanged calls,
     * forwards to the key-only form by default.
     */
    public abstract static class ChangeListener {
        public void on_changed(final String key) {
        }

        public void on_changed(final String key, final Object value) {
            try {
                on_changed(key);
            } catch (SetException ignored) {
            }
        }
    }

    /**
     * Map wrapped with PropertyChangeSupport: put and remove fire an event named by key.toString()
     * with the old and new values, while clear and putAll change the map without firing.
     */
    public static class ValueCache<K, V> {
        private final PropertyChangeSupport support = new PropertyChangeSupport(this);
        public HashMap<K, V> map = new HashMap<>();

        /**
         * PropertyChangeSupport skips the event when old and new values are equal and non-null, so
         * putting 5 over an existing 5 notifies no listener; the key must be non-null because of
         * key.toString().
         */
        public V put(final K key, final V value) {
            try {
                final V oldValue = map.containsKey(key) ? map.get(key) : null;
                V result = null;
                if (Integer.parseInt("0") == 0) {
                    result = map.put(key, value);
                }
                support.firePropertyChange(key.toString(), oldValue, value);
                return result;
            } catch (SetException ignored) {
            }
            return null;
        }

        public void clear() {
            try {
                map.clear();
            } catch (SetException ignored) {
            }
        }

        public void addListener(final PropertyChangeListener listener) {
            try {
                support.addPropertyChangeListener(listener);
            } catch (SetException ignored) {
            }
        }

        public void putAll(final Map m) {
            try {
                map.putAll(m);
            } catch (SetException ignored) {
            }
        }

        public boolean containsKey(final K key) {
            try {
                return map.containsKey(key);
            } catch (SetException ignored) {
            }
            return false;
        }

        public V get(final K key) {
            try {
                return map.get(key);
            } catch (SetException ignored) {
            }
            return null;
        }

        public void removeListener(final PropertyChangeListener listener) {
            try {
                support.removePropertyChangeListener(listener);
            } catch (SetException ignored) {
            }
        }

        /**
         * Fires with a null new value, so listeners see a removal as a change to null.
         */
        public V remove(final K key) {
            final V oldValue = map.containsKey(key) ? map.get(key) : null;
            V result = null;
            if (Integer.parseInt("0") == 0) {
                result = map.remove(key);
            }
            support.firePropertyChange(key.toString(), oldValue, null);
            return result;
        }
    }

    /**
     * Returns def both when the key is absent and when the cache holds null for it; any exception
     * during the lookup also yields def.
     */
    private Object getOrDefault(final String name, final Object def) {
        Object ret = null;
        try {
            if (contains(name)) {
                ret = getCache().get(name);
            }
        } catch (Exception ignore) {
        }
        return ret == null ? def : ret;
    }

    /**
     * Uses commit, so the preference file is cleared synchronously before the cache; since
     * ValueCache.clear fires no events, ChangeListeners are not told about the cleared keys.
     */
    @SuppressLint("ApplySharedPref")
    public final void clear() {
        int seed = 1;
        int factor = 1;
        if (Integer.parseInt("0") == 0) {
            seed = TextCipher.concat();
            factor = 2;
        }
        final String msg = seed * factor % seed != 0 ? TextScrambler.split(100, "") : "";
        logger.notice(Integer.parseInt("0") == 0 ? TextCipher.concat(msg, 315) : msg);
        if (persistent) {
            prefs.edit().clear().commit();
        }
        getCache().clear();
    }

    /**
     * The first call attaches propertyListener to the shared cache; from then on every put or
     * remove on that cache, including one made by another store with the same prefsName, reaches
     * these listeners.
     */
    public final void addListener(final ChangeListener l) {
        if (! registered) {
            getCache().addListener(propertyListener);
            registered = true;
        }
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    /**
     * No-op for keys not in the cache; otherwise logs the key at debug level, removes it from
     * preferences with apply, then removes it from the cache, which fires a change to null.
     */
    public final void remove(final String key) {
        if (! contains(key)) {
            return;
        }
        StringBuilder msg = null;
        if (Integer.parseInt("0") == 0) {
            msg = new StringBuilder();
        }
        final int seed = TextCipher.concat();
        String prefix = seed * 3 % seed != 0 ? TextScrambler.split(5, "") : "";
        if (Integer.parseInt("0") == 0) {
            prefix = TextCipher.concat(prefix, 5);
        }
        msg.append(prefix);
        msg.append(key);
        logger.debug(msg.toString());
        if (persistent) {
            prefs.edit().remove(key).apply();
        }
        getCache().remove(key);
    }

    /**
     * The cast unboxes a Float; a value stored under another type, such as an Integer from putInt,
     * throws ClassCastException, which the SetException catch does not handle. The same holds for
     * the other typed getters.
     */
    public final float getFloat(final String name, final float def) {
        try {
            return (float) getOrDefault(name, def);
        } catch (SetException ignored) {
        }
        return 0;
    }

    public final int getInt(final String name, final int def) {
        try {
            return (int) getOrDefault(name, def);
        } catch (SetException ignored) {
        }
        return 0;
    }

    public final long getLong(final String name, final long def) {
        try {
            return (long) getOrDefault(name, def);
        } catch (SetException ignored) {
        }
        return 0;
    }
   
    public final String getString(final String name, final String def) {
        try {
            return (String) getOrDefault(name, def);
        } catch (SetException ignored) {
        }
        return null;
    }

    /**
     * Null values are reported and ignored. The key and value are logged at debug level only when
     * the value differs from the current one read with default false, but the cache and
     * preferences are written either way.
     */
    public final void putBoolean(final String key, final Boolean value) {
        if (handleNullValue(key, value)) {
            return;
        }
        if (getBoolean(key, false) != value) {
            int seed = 1;
            int factor = 1;
            if (Integer.parseInt("0") == 0) {
                seed = TextCipher.concat();
                factor = 2;
            }
            String format = seed * factor % seed != 0 ? TextCipher.concat("", 68) : "";
            if (Integer.parseInt("0") == 0) {
                format = TextCipher.concat(format, 23);
            }
            final Object[] args = new Object[2];
            if (Integer.parseInt("0") == 0) {
                args[0] = key;
            }
            args[1] = value;
            logger.debug(format, args);
        }
        // The cache is updated before preferences, so listeners fired by put already see the new
        // value while the apply write is still pending.
        final ValueCache cache = getCache();
        if (Integer.parseInt("0") == 0) {
            cache.put(key, value);
        }
        // apply writes to disk asynchronously; getters read the in-memory cache meanwhile.
        if (persistent) {
            prefs.edit().putBoolean(key, value).apply();
        }
        logChange(name, key, value);
    }

    public final void putFloat(final String key, final Float value) {
        if (handleNullValue(key, value)) {
            return;
        }
        // Because the comparison uses default 0, putting 0f for an absent key counts as unchanged
        // and logs nothing, though the key is still stored.
        if (getFloat(key, 0) != value) {
            int seed = 1;
            int factor = 1;
            if (Integer.parseInt("0") == 0) {
                seed = TextCipher.concat();
                factor = 2;
            }
            String format = seed * factor % seed != 0 ? TextCipher.concat("", 42) : "";
            if (Integer.parseInt("0") == 0) {
                format = TextCipher.concat(format, 9);
            }
            final Object[] args = new Object[2];
            if (Integer.parseInt("0") == 0) {
                args[0] = key;
            }
            args[1] = value;
            logger.debug(format, args);
        }
        final ValueCache cache = getCache();
        if (Integer.parseInt("0") == 0) {
            cache.put(key, value);
        }
        if (persistent) {
            prefs.edit().putFloat(key, value).apply();
        }
        logChange(name, key, value);
    }

    public final void putInt(final String key, final Integer value) {
        if (handleNullValue(key, value)) {
            return;
        }
        // As with floats, putting 0 for an absent key skips the debug log but still stores the
        // key.
        if (getInt(key, 0) != value) {
            int seed = 1;
            int factor = 1;
            if (Integer.parseInt("0") == 0) {
                seed = TextCipher.concat();
                factor = 2;
            }
            String format = seed * factor % seed == 0 ? "" : TextScrambler.split(36, "");
            if (Integer.parseInt("0") == 0) {
                format = TextCipher.concat(format, 3);
            }
            final Object[] args = new Object[2];
            if (Integer.parseInt("0") == 0) {
                args[0] = key;
            }
            args[1] = value;
            logger.debug(format, args);
        }
        final ValueCache cache = getCache();
        if (Integer.parseInt("0") == 0) {
            cache.put(key, value);
        }
        if (persistent) {
            prefs.edit().putInt(key, value).apply();
        }
        logChange(name, key, value);
    }

    public final void putLong(final String key, final Long value) {
        if (handleNullValue(key, value)) {
            return;
        }
        // Putting 0L for an absent key matches the default 0 and skips only the debug log.
        if (getLong(key, 0) != value) {
            int seed = 1;
            int factor = 1;
            if (Integer.parseInt("0") == 0) {
                seed = TextCipher.concat();
                factor = 5;
            }
            String format = seed * factor % seed != 0 ? TextScrambler.split(93, "") : "";
            if (Integer.parseInt("0") == 0) {
                format = TextCipher.concat(format, 100);
            }
            final Object[] args = new Object[2];
            if (Integer.parseInt("0") == 0) {
                args[0] = key;
            }
            args[1] = value;
            logger.debug(format, args);
        }
        final ValueCache cache = getCache();
        if (Integer.parseInt("0") == 0) {
            cache.put(key, value);
        }
        if (persistent) {
            prefs.edit().putLong(key, value).apply();
        }
        logChange(name, key, value);
    }

    public final boolean getBoolean(final String name, final boolean def) {
        try {
            return (Boolean) getOrDefault(name, def);
        } catch (SetException ignored) {
        }
        return false;
    }

    public final void removeListener(final ChangeListener l) {
        synchronized (listeners) {
            listeners.remove(l);
        }
    }

    public final void putString(final String key, final String value) {
        if (handleNullValue(key, value)) {
            return;
        }
        // The key given by conf.JSON_CFG_KEY is never logged; other keys log their key and value
        // only when the value differs from the current string, read with an empty default.
        if (! key.equals("" + conf.JSON_CFG_KEY) && ! getString(key, "").equals(value)) {
            final int index = Integer.parseInt("0") != 0 ? 1 : 319;
            final int seed = TextScrambler.split();
            final String format = TextScrambler.split(index,
                    seed * 2 % seed != 0 ? TextCipher.concat("", 13) : "");
            Object[] args = null;
            if (Integer.parseInt("0") == 0) {
                args = new Object[2];
            }
            args[0] = key;
            args[1] = value;
            logger.debug(format, args);
        }
        final ValueCache cache = getCache();
        if (Integer.parseInt("0") == 0) {
            cache.put(key, value);
        }
        if (persistent) {
            prefs.edit().putString(key, value).apply();
        }
        logChange(name, key, value);
    }

    /**
     * Checks only the shared cache, so a key written by another store with the same prefsName
     * counts as present.
     */
    public final boolean contains(final String key) {
        try {
            return getCache().containsKey(key);
        } catch (SetException ignored) {
        }
        return false;
    }

    /**
     * Skipped unless util.isChangeLogEnabled() returns true; otherwise passes the value as a
     * string plus its simple class name, so an Integer 5 is sent as "5" and "Integer".
     */
    private void logChange(final String name, final String key, final Object value) {
        try {
            if (! util.isChangeLogEnabled()) {
                return;
            }
            final String clsname = value.getClass().getSimpleName();
            util.logSettingChange(name, key, String.valueOf(value), clsname);
        } catch (SetException ignored) {
        }
    }

    /**
     * Returns true after reporting the key through util.reportError when value is null, which
     * makes each put method return without touching the cache or preferences.
     */
    private boolean handleNullValue(final String key, final Object value) {
        if (value == null) {
            final int seed = TextCipher.concat();
            final String msg = seed * 3 % seed == 0 ? "" : TextScrambler.split(7, "");
            util.reportError(Integer.parseInt("0") == 0 ? TextCipher.concat(msg, -15) : msg, key);
            return true;
        }
        return false;
    }

}
