/*
 * Keeps a key/value configuration as a JSON object in memory, saves it as an encrypted file in the
 * app's files directory and copies it into util.settings. One instance is built through
 * getInstance. Its constructor moves any file at the primary path to the backup path and loads it
 * in initialize. It then records or compares a value from the registered source readers, and
 * flushAll copies every typed value into settings. Values are held as strings and read back as
 * Integer or Long according to each key's ValueSpec; protected keys keep their first non-empty
 * value, and changes are reported through util.
 */
package com.dorvobex.pnet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    private static final zerr.comp logger;

    /**
     * Type and protection rules per key. A key missing here is kept as a plain string and never
     * copied into settings, and getSpec logs an error each time it is looked up.
     */
    private static final HashMap<conf.ConfigKey, ValueSpec> specs = new HashMap<>();
    /**
     * Maps a source name to its reader. detectSource walks this map, so with several entries the
     * HashMap iteration order decides which one wins.
     */
    private static final HashMap<String, SourceReader> readers = new HashMap<>();
    /**
     * Values of the attempt counter in setting167 at which initialize sends a report.
     */
    private static final ArrayList<Integer> validVersions = new ArrayList<>();

    /**
     * Holds each value as a string under the key's string form. It is replaced whole when the
     * backup file decodes.
     */
    private JSONObject config;
    private final String filePath;
    private final String backupPath;

    /**
     * Created lazily by getInstance and volatile, so other threads see the finished object once
     * the reference is set.
     */
    private static volatile ConfigStore instance;

    @SuppressLint("HardwareIds")
    private static void registerReaders() {
        // Registers the single reader, which returns Build.SERIAL. Its key becomes the source name
        // recorded in setting169.
        int guard = StringOps.concat();
        String key = guard * 5 % guard != 0 ? StringCodec.split(28, "") : "";
        ConfigStore.readers.put(StringOps.concat(key, 49), context -> readSerial(context));
    }

    static {
        int guard = StringOps.concat();
        logger = util.getLogger(StringOps.concat(guard * 3 % guard != 0 ? StringCodec.split(30, "") : "", 6));

        // setting69 is an Integer, and setting71, setting72 and setting225 are Longs. None of
        // these is protected or transient, so each put also writes them to settings.
        specs.put(conf.setting69, new ValueSpec(ValueSpec.intName()));
        specs.put(conf.setting71, new ValueSpec(ValueSpec.longName()));
        specs.put(conf.setting72, new ValueSpec(ValueSpec.longName()));
        specs.put(conf.setting225, new ValueSpec(ValueSpec.longName()));
        // setting170 holds the last save time in milliseconds. It is transient, so store never
        // copies it to settings, but flushAll still does.
        specs.put(conf.setting170, new ValueSpec(false, ValueSpec.longName(), true));
        // setting24 is protected: once it holds a non-empty value, store refuses any different
        // one.
        specs.put(conf.setting24, new ValueSpec(true));
        specs.put(conf.setting25, new ValueSpec());
        // setting168 and setting169 hold the detected value and its source name; both are
        // protected and transient.
        specs.put(conf.setting168, new ValueSpec(true, true));
        specs.put(conf.setting169, new ValueSpec(true, true));

        validVersions.addAll(Arrays.asList(1, 2, 5, 10, 50, 100));
        // Runs after the maps are filled, because the constructor reads readers through
        // detectSource.
        registerReaders();
    }

    public interface SourceReader {
        String read(Context context);
    }

    /**
     * Describes one key. typeName picks Integer, Long or String conversion by comparing simple
     * class names, warnOnChange protects an existing value, and transientValue keeps store from
     * copying the key into settings.
     */
    public static class ValueSpec {
        public String typeName;
        public boolean warnOnChange;
        public boolean transientValue;

        private static final String LONG_NAME;
        private static final String INT_NAME;
        private static final String STRING_NAME;

        static {
            try {
                LONG_NAME = Long.class.getSimpleName();
                INT_NAME = Integer.class.getSimpleName();
                STRING_NAME = String.class.getSimpleName();
            } catch (ConfigParseException e) {
                throw new RuntimeException(e);
            }
        }

        public ValueSpec() {
            this(false);
        }

        public ValueSpec(String typeName) {
            this(false, typeName, false);
        }

        public ValueSpec(boolean warnOnChange) {
            this(warnOnChange, STRING_NAME, false);
        }

        public ValueSpec(boolean warnOnChange, boolean transientValue) {
            this(warnOnChange, STRING_NAME, transientValue);
        }

        public ValueSpec(boolean warnOnChange, String typeName, boolean transientValue) {
            this.warnOnChange = warnOnChange;
            this.typeName = typeName;
            this.transientValue = transientValue;
        }

        public static String longName() {
            return LONG_NAME;
        }

        public static String intName() {
            return INT_NAME;
        }

        /**
         * Compares by name, so any typeName other than INT_NAME or LONG_NAME is handled as a
         * String by getValue, readValue and writeValue.
         */
        public boolean isInt() {
            try {
                return INT_NAME.equals(typeName);
            } catch (ConfigParseException e) {
                return false;
            }
        }

        public boolean isLong() {
            try {
                return LONG_NAME.equals(typeName);
            } catch (ConfigParseException e) {
                return false;
            }
        }
    }

    private ConfigStore(Context context) {
        config = new JSONObject();
        int guard = StringOps.concat();
        filePath = context.getFilesDir() + StringOps.concat(guard * 5 % guard == 0 ? "" : StringOps.concat("", 102), 69);
        guard = StringOps.concat();
        backupPath = context.getFilesDir() + StringOps.concat(guard * 2 % guard == 0 ? "" : StringOps.concat("", 93), 163);

        // Moving the primary file to the backup path first means initialize only ever reads the
        // backup path.
        if (util.fileExists(filePath)) {
            util.moveFile(filePath, backupPath);
        }

        // Detection and flushAll run only when initialize returns true, that is, after the backup
        // decoded or the version branch restored values.
        if (initialize(context)) {
            Pair<String, String> detected = detectSource(context);

            if (detected == null) {
                guard = StringOps.concat();
                util.report(5, StringOps.concat(guard * 5 % guard == 0 ? "" : StringCodec.split(22, ""), 178), true);
            } else {
                // A stored detected value means this is not the first run. The new value is then
                // compared and reported rather than stored.
                Object stored = getValue(conf.setting168);

                if (stored != null) {
                    applyDetected(detected);
                } else {
                    // First run: both halves are kept without saving the file, and only the later
                    // flushAll copies them into settings.
                    store(conf.setting168, detected.first, false);
                    store(conf.setting169, detected.second, false);

                    guard = StringOps.concat();
                    String title = StringOps.concat(guard * 2 % guard == 0 ? "" : StringCodec.split(60, ""), 735);
                    guard = StringOps.concat();
                    util.reportDetails(5, title,
                            detected.first, StringOps.concat(guard * 5 % guard != 0 ? StringCodec.split(101, "") : "", 3) + detected.second, true);

                    guard = StringOps.concat();
                    util.report(5, StringOps.concat(guard * 3 % guard == 0 ? "" : StringOps.concat("", 87), 96) + detected.second, true);
                }
            }

            flushAll();
        }
    }

    /**
     * The first call's context fixes the file paths; contexts passed on later calls are ignored.
     */
    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context);
        }
        return instance;
    }

    /**
     * Saves at once and swallows any ConfigParseException from store.
     */
    public void put(conf.ConfigKey key, Object value) {
        try {
            store(key, value, true);
        } catch (ConfigParseException unused) {
        }
    }

    /**
     * Writes the string form of value into config. With save true it also rewrites the encrypted
     * file and, for a known non-transient key, updates settings. Example: store(setting225, 1234L,
     * true) puts "1234", calls save, then writeValue, which calls setLong with 1234.
     */
    private void store(conf.ConfigKey key, Object value, boolean save) {
        // A null value is logged and dropped, so a key cannot be cleared this way.
        if (value == null) {
            int guard = StringCodec.split();
            logger.err(StringCodec.split(174, guard * 3 % guard == 0 ? "" : StringOps.concat("", 28)) + key);
            return;
        }

        ValueSpec spec = getSpec(key);
        // A missing key gives null here, which the protection check below treats as unset.
        String existing = config.optString("" + key, null);
        String newValue = "" + value;

        // Equal string forms stop here with no save or settings write, so 5 and 5L count as the
        // same.
        if (newValue.equals(existing)) {
            return;
        }

        // A protected value that is already set is never overwritten.
        if (spec != null && spec.warnOnChange && existing != null && !existing.isEmpty()) {
            int guard = StringCodec.split();
            String format = StringCodec.split(1, guard * 5 % guard != 0 ? StringOps.concat("", 55) : "");
            logger.err(String.format(format, key, existing, newValue));
            return;
        }

        try {
            config.put("" + key, "" + value);
        } catch (JSONException e) {
            int guard = StringCodec.split();
            logger.err(StringCodec.split(6, guard * 3 % guard == 0 ? "" : StringCodec.split(72, "")) + zerr.e2s(e));
        }

        // save calls store with save false to stamp setting170, which keeps that inner call from
        // recursing.
        if (!save) {
            return;
        }

        save();

        if (spec != null && !spec.transientValue) {
            writeValue(key, value, spec);
        }
    }

    /**
     * Null matches only null; otherwise values compare by toString, so Integer 7 and String "7"
     * match.
     */
    private boolean sameValue(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return a == null;
        } else {
            return a.toString().equals(b.toString());
        }
    }

    /**
     * optString gives an empty string for a missing key. A missing typed key therefore yields
     * null, while a key with no spec yields an empty String. Example: setting69 holding "42"
     * returns Integer 42.
     */
    private Object getValue(conf.ConfigKey key) {
        try {
            ValueSpec spec = getSpec(key);
            String raw = config.optString("" + key);
            Object value = raw;

            if (value == null) {
                return null;
            }

            if (spec != null) {
                if (raw.isEmpty()) {
                    return null;
                }

                if (spec.isInt()) {
                    value = Integer.valueOf(raw);
                } else if (spec.isLong()) {
                    value = Long.valueOf(raw);
                }
            }

            return value;
        } catch (ConfigParseException e) {
            return null;
        }
    }

    /**
     * Copies one value into settings using the setter for the spec's type. The casts expect an
     * Integer, Long or String that matches typeName, as getValue returns.
     */
    private void writeValue(conf.ConfigKey key, Object value, ValueSpec spec) {
        Object existing = readValue(key, spec);
        if (sameValue(existing, value)) {
            return;
        }

        // Report changes of protected values once the stored state is older than a minute.
        if (spec.warnOnChange && existing != null && existing != "") {
            // Example: with setting170 saved 90,000 ms ago, ageMs is 90000, which is at least
            // 60000, so a report with the new value, old value and age goes out before the write.
            Long ageMs = getAgeMillis();
            if (ageMs != null && ageMs >= 60000L) {
                int guard = StringOps.concat();
                String title = StringOps.concat(guard * 3 % guard == 0 ? "" : StringCodec.split(120, ""), 195);
                guard = StringOps.concat();
                String format = StringOps.concat(guard * 2 % guard != 0 ? StringOps.concat("", 68) : "", 1715);
                util.reportDetails(3, title, String.format(format, value, existing, ageMs), "", true);
            }
        }

        if (spec.isInt()) {
            util.settings.setInt(key, (int) value);
        } else if (spec.isLong()) {
            util.settings.setLong(key, (long) value);
        } else {
            util.settings.setString(key, (String) value);
        }
    }

    /**
     * Reads the current settings value with the getter for the spec's type, checking the same
     * types as writeValue.
     */
    private Object readValue(conf.ConfigKey key, ValueSpec spec) {
        if (spec.isLong()) {
            return util.settings.getLong(key);
        } else if (spec.isInt()) {
            return util.settings.getInt(key);
        } else {
            return util.settings.getString(key);
        }
    }

    /**
     * Milliseconds since the save stamp in setting170, or null when none is stored. A stamp of
     * 1,000 with the clock at 61,000 gives 60,000.
     */
    private Long getAgeMillis() {
        try {
            Long storedTime = (Long) getValue(conf.setting170);
            return storedTime != null ? (System.currentTimeMillis() - storedTime) : null;
        } catch (ConfigParseException e) {
            return null;
        }
    }

    /**
     * Returns (value, source name) for the first reader giving a non-empty value that differs from
     * one excluded string, or null when none does.
     */
    private static Pair<String, String> detectSource(Context context) {
        for (Map.Entry<String, SourceReader> entry : readers.entrySet()) {
            String detected = entry.getValue().read(context);
            String source = entry.getKey();
            if (detected != null && !detected.isEmpty()) {
                int guard = StringOps.concat();
                if (!detected.equals(StringOps.concat(guard * 5 % guard != 0 ? StringCodec.split(23, "") : "", 42))) {
                    return new Pair<>(detected, source);
                }
            }
        }
        return null;
    }

    /**
     * Runs checkVersion and then logDetected under the instance lock, discarding any
     * ConfigParseException from either.
     */
    private synchronized void applyDetected(Pair<String, String> detected) {
        try {
            checkVersion();
            logDetected(detected);
        } catch (ConfigParseException ex) {
        }
    }

    /**
     * Reports when the detected value differs from setting168, passing new value, new source,
     * stored value and stored source to the format. A second report follows when the source name
     * changed as well. Nothing is stored, so setting168 keeps its first value.
     */
    private void logDetected(Pair<String, String> detected) {
        if (detected == null) {
            return;
        }

        String stored = (String) getValue(conf.setting168);
        if (detected.first.equals(stored)) {
            return;
        }

        String storedSrc = (String) getValue(conf.setting169);
        int guard = StringCodec.split();
        String format = StringCodec.split(4, guard * 3 % guard != 0 ? StringCodec.split(48, "") : "");
        String details = String.format(format, detected.first, detected.second, stored, storedSrc);
        guard = StringCodec.split();
        util.reportDetails(3,
                StringCodec.split(39, guard * 5 % guard != 0 ? StringCodec.split(103, "") : ""),
                details, "", true);

        if (detected.second != null && !detected.second.equals(storedSrc)) {
            guard = StringCodec.split();
            util.reportDetails(3, StringCodec.split(1551, guard * 5 % guard != 0 ? StringOps.concat("", 27) : ""),
                    details, "", true);
        }
    }

    /**
     * Copies setting69, setting25 and setting24 from settings into config without saving each one,
     * then writes the file once. A null string from settings is dropped by store, and setting24
     * keeps any non-empty value it already holds.
     */
    private void refreshDevice() {
        store(conf.setting69, util.settings.getInt(conf.setting69), false);
        store(conf.setting25, util.settings.getString(conf.setting25), false);
        store(conf.setting24, util.settings.getString(conf.setting24), false);
        save();
    }

    /**
     * Skips keys whose getValue is null, so missing or empty typed keys leave settings untouched.
     */
    private void flushAll() {
        for (Map.Entry<conf.ConfigKey, ValueSpec> entry : specs.entrySet()) {
            conf.ConfigKey key = entry.getKey();
            ValueSpec spec = entry.getValue();
            Object value = getValue(key);
            if (value != null) {
                int guard = StringOps.concat();
                logger.debug(String.format(StringOps.concat(guard * 2 % guard == 0 ? "" : StringOps.concat("", 74), 2499), key, value));
                writeValue(key, value, spec);
            }
        }
    }

    /**
     * Restores values through util with the current settings as fallback, keeping only positive
     * numbers and non-empty strings. setting225 goes through put, so it is saved and copied at
     * once; the rest are batched and written by the final save.
     */
    private void loadFromContext(Context context) {
        int intValue = util.restoreInt(context, util.settings.getInt(conf.setting69));
        if (intValue > 0) {
            store(conf.setting69, intValue, false);
        }

        long longValue = util.restoreLong(context, util.settings.getLong(conf.setting225));
        if (longValue > 0L) {
            put(conf.setting225, longValue);
        }

        String serial = util.restoreSerial(context, util.settings.getString(conf.setting24));
        if (serial != null && !serial.isEmpty()) {
            store(conf.setting24, serial, false);
        }

        String name = util.restoreName(context, util.settings.getString(conf.setting25));
        if (name != null && !name.isEmpty()) {
            store(conf.setting25, name, false);
        }

        save();
    }

    /**
     * Reports when config has no setting69 but settings holds a non-zero one, giving that value
     * and the save age.
     */
    private void checkVersion() {
        Integer storedVersion = (Integer) getValue(conf.setting69);
        ValueSpec spec = getSpec(conf.setting69);

        if (storedVersion == null && spec != null) {
            Integer newVersion = (Integer) readValue(conf.setting69, spec);
            if (newVersion != null && newVersion != 0) {
                int guard = StringCodec.split();
                String title = StringCodec.split(69, guard * 4 % guard == 0 ? "" : StringOps.concat("", 34));
                guard = StringCodec.split();
                String format = StringCodec.split(89, guard * 3 % guard == 0 ? "" : StringCodec.split(14, ""));
                util.reportDetails(3, title, String.format(format, newVersion, getAgeMillis()), "", true);
            }
        }
    }

    /**
     * Returns true when config decoded from the backup file, or when the app version in setting11
     * compares below a fixed threshold and values are restored from the context. Otherwise it
     * reports, may refresh from settings and returns false, so the constructor skips detection.
     */
    private synchronized boolean initialize(Context context) {
        boolean loadFailed = false;

        if (util.fileExists(backupPath)) {
            try {
                String encoded = util.toText(util.readFile(backupPath));

                if (encoded == null) {
                    int guard = StringCodec.split();
                    throw new Error(StringCodec.split(3, guard * 3 % guard == 0 ? "" : StringOps.concat("", 48)));
                }

                String raw = util.decrypt(encoded);
                config = new JSONObject(raw);
                int guard = StringCodec.split();
                logger.debug(StringCodec.split(96, guard * 2 % guard == 0 ? "" : StringCodec.split(71, "")) + config);
                return true;
            } catch (Exception e) {
                int guard = StringCodec.split();
                logger.err(StringCodec.split(4, guard * 5 % guard == 0 ? "" : StringOps.concat("", 92)) + zerr.e2s(e));
                // The failure is remembered so the report below can say so. If parsing failed,
                // config stays as it was.
                loadFailed = true;
            }
        }

        String appVersion = util.settings.getString(conf.setting11);
        int guard = StringCodec.split();
        if (util.compareVersions(appVersion, StringCodec.split(5, guard * 4 % guard != 0 ? StringOps.concat("", 81) : "")) < 0) {
            // setting167 counts passes through this branch. Example: counts read as 0 through 5
            // report only at 1, 2 and 5.
            int lastVersion = util.settings.getInt(conf.setting167);
            if (validVersions.contains(lastVersion)) {
                guard = StringCodec.split();
                util.report(3, StringCodec.split(2585, guard * 3 % guard != 0 ? StringCodec.split(30, "") : "")
                        + util.formatNumber(lastVersion, 2), true);
            }
            loadFromContext(context);
            util.settings.setInt(conf.setting167, lastVersion + 1);
            return true;
        }

        String message;
        if (loadFailed) {
            guard = StringCodec.split();
            message = StringCodec.split(6, guard * 2 % guard == 0 ? "" : StringOps.concat("", 44));
        } else {
            guard = StringCodec.split();
            message = StringCodec.split(2961, guard * 2 % guard == 0 ? "" : StringCodec.split(50, ""));
        }
        util.report(3, message, true);

        guard = StringCodec.split();
        // refreshDevice runs only when the remote defaults enable the named flag.
        if (RemoteConfig.defaults.optBoolean(StringCodec.split(6, guard * 2 % guard != 0 ? StringCodec.split(123, "") : ""))) {
            refreshDevice();
        }
        return false;
    }

    /**
     * An empty config writes nothing and leaves any older file in place. Otherwise the time stamp
     * goes into config first so the encrypted file carries it, and errors are logged rather than
     * thrown.
     */
    private synchronized void save() {
        try {
            String serialized;
            if (config.length() == 0) {
                return;
            }

            store(conf.setting170, System.currentTimeMillis(), false);
            serialized = util.encrypt(config.toString());
            util.writeFile(backupPath, new ByteArrayInputStream(serialized.getBytes()));
        } catch (Exception e) {
            int guard = StringOps.concat();
            String prefix = guard * 5 % guard == 0 ? "" : StringCodec.split(4, "");
            logger.err(StringOps.concat(prefix, 101) + zerr.e2s(e));
        }
    }

    /**
     * Callers that get null treat the value as an untyped string and skip any settings copy.
     */
    private static ValueSpec getSpec(conf.ConfigKey key) {
        if (!specs.containsKey(key)) {
            int guard = StringOps.concat();
            logger.err(StringOps.concat(guard * 5 % guard == 0 ? "" : StringCodec.split(102, ""), 1953) + key);
            return null;
        } else {
            return specs.get(key);
        }
    }

    /**
     * Reader registered by registerReaders; it does not use the context.
     */
    private static String readSerial(Context context) {
        return Build.SERIAL;
    }
}
