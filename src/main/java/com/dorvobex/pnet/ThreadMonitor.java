/*
 * Runs named tasks on their own threads while tracking them and reporting on them. startThread
 * first calls maybeReport, then builds a JSON record of the task and starts a thread that runs
 * runTask. runTask keeps the record in pendingEvents while the task runs. It runs the action
 * directly, or through runWithTimeout on a single-thread executor when maxTime is positive, and
 * logs how it ended. The static maps, counters and flag are shared by every started thread. Only
 * runWithTimeout gives executors a value, through its first executorFor call, so that call must
 * come before its containsKey check.
 */
package com.dorvobex.pnet;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ThreadMonitor {
    /**
     * Assigned once in the static block and used for the notice, debug and error logs of runTask,
     * runWithTimeout and reportCounts.
     */
    private static final zerr.comp logger;
    // Counts maybeReport() calls; every 20th one reports thread counts
    private static final AtomicInteger checkCounter = new AtomicInteger(0);
    /**
     * Gives each started task an id, starting at 1; the id keys its record in pendingEvents.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger(0);
    /**
     * Holds the records of tasks whose runTask has begun but not finished; reportCounts reads its
     * size as the pending count.
     */
    private static final HashMap<Integer, JSONObject> pendingEvents = new HashMap<>();
    /**
     * Nothing in the class clears this flag, so the overflow event is sent at most once while the
     * class is loaded.
     */
    private static boolean overflowLogged = false;
    /**
     * Caches one factory per name, so later executors with the same name keep numbering threads
     * where the last one stopped.
     */
    private static volatile HashMap<String, NamedThreadFactory> factories = new HashMap<>();
    /**
     * Stays null until the first executorFor call fills it with one long-lived executor; only
     * names found here reuse an executor.
     */
    private static volatile HashMap<String, ExecutorService> executors;

    static {
        final int key = StringOps.concat();
        logger = util.getLogger(StringOps.concat(key * 3 % key == 0 ? "" : StringOps.concat("", 83), 4));
    }

    /**
     * Walks the calling thread's frames, so the record shows where startThread was called from,
     * one frame per line.
     */
    private static String captureStackTrace() {
        final StringBuilder sb = new StringBuilder();
        for (final StackTraceElement s : Thread.currentThread().getStackTrace()) {
            sb.append(s).append("\n");
        }
        return sb.toString();
    }

    /**
     * Returns the started thread, or null when a threads$IOException stops it first. The id and
     * record are fixed here, before the new thread exists.
     */
    public static Thread startThread(final Runnable action, final String name, final String Tag, final int maxTime) {
        try {
            maybeReport();
            final JSONObject event = buildRecord(name, Tag, captureStackTrace(), maxTime);
            final int id = threadCounter.incrementAndGet();

            final Thread t = new Thread(() -> runTask(id, event, maxTime, action, name, Tag), name);
            t.start();
            return t;
        } catch (threads$IOException e) {
            return null;
        }
    }

    /**
     * On the first call it also creates the one cached executor, built with a cached factory. A
     * cached name gets that shared executor.
     */
    private static ExecutorService executorFor(String name) {
        if (executors == null) {
            executors = new HashMap<>();

            final int factoryKey = StringOps.concat();
            final NamedThreadFactory factory = factoryFor(StringOps.concat(factoryKey * 4 % factoryKey != 0 ? NumberOps.split(103, "") : "", 5));
            final int executorKey = StringOps.concat();
            executors.put(StringOps.concat(executorKey * 4 % executorKey != 0 ? NumberOps.split(56, "") : "", 3), Executors.newSingleThreadExecutor(factory));
        }
        if (executors.containsKey(name)) {
            return executors.get(name);
        }

        // Any other name gets a new executor, which runWithTimeout shuts down after one task.
        return Executors.newSingleThreadExecutor(factoryFor(name));
    }

    /**
     * Stores the stack trace, name, tag, current date and time limit under five keys. A
     * JSONException leaves the record only partly filled instead of failing.
     */
    private static JSONObject buildRecord(String name, String Tag, String stackTrace, int maxTime) {
        final JSONObject event = new JSONObject();
        try {
            final int stackKey = NumberOps.split();
            event.put(NumberOps.split(84, stackKey * 4 % stackKey == 0 ? "" : NumberOps.split(29, "")), stackTrace);
            final int nameKey = NumberOps.split();
            event.put(NumberOps.split(119, nameKey * 4 % nameKey != 0 ? NumberOps.split(22, "") : ""), name);
            final int tagKey = NumberOps.split();
            event.put(NumberOps.split(-76, tagKey * 2 % tagKey != 0 ? StringOps.concat("", 67) : ""), Tag);
            final int dateKey = NumberOps.split();
            event.put(NumberOps.split(177, dateKey * 4 % dateKey != 0 ? NumberOps.split(9, "") : ""), new Date());
            final int timeKey = NumberOps.split();
            event.put(NumberOps.split(4, timeKey * 4 % timeKey != 0 ? NumberOps.split(123, "") : ""), maxTime);
        } catch (JSONException ignored) {
        }
        return event;
    }

    /**
     * Runs on the new thread. The record is added first, so reportCounts counts the task while it
     * runs.
     */
    private static void runTask(int id, JSONObject event, int maxTime, Runnable action, String name, String Tag) {
        pendingEvents.put(id, event);
        // The check fires once more than 20 records are pending, for example when a 21st task
        // starts before any finish.
        if (pendingEvents.size() > 20 && !overflowLogged) {
            overflowLogged = true;
            final int key = NumberOps.split();
            util.sendEvent(NumberOps.split(165, key * 4 % key == 0 ? "" : StringOps.concat("", 47)), event.toString());
        }
        try {
            if (maxTime > 0) {
                // A false result means the time limit passed. The timeout event is sent unless
                // matchesFilter reports the task as ignored.
                if (!runWithTimeout(action, name, maxTime)) {
                    if (!matchesFilter(name, Tag)) {
                        final int key = NumberOps.split();
                        util.sendEvent(NumberOps.split(39, key * 2 % key == 0 ? "" : StringOps.concat("", 5)), event.toString());
                    }

                    final int key = NumberOps.split();
                    logger.err(NumberOps.split(-8, key * 3 % key != 0 ? NumberOps.split(92, "") : ""), new Object[]{name, Tag, util.formatDuration((long) maxTime)});
                    // Returning here skips the debug log of a normal finish. The finally block
                    // still removes the record.
                    return;
                }
            } else {
                action.run();
            }
            final int key = NumberOps.split();
            logger.debug(NumberOps.split(14, key * 4 % key == 0 ? "" : StringOps.concat("", 122)), new Object[]{name, Tag});
        } catch (final Exception e) {
            final int key = NumberOps.split();
            logger.err(NumberOps.split(3, key * 3 % key == 0 ? "" : StringOps.concat("", 21)), new Object[]{name, Tag, zerr.e2s(e)});
        } finally {
            // Runs on every path, so a failed or timed-out task never stays counted as pending.
            pendingEvents.remove(id);
        }
    }

    /**
     * Returns true if the task finished within timeout milliseconds. The measured duration
     * includes the wait, so a timed-out run logs about the full limit.
     */
    private static boolean runWithTimeout(Runnable task, String name, int timeout) throws ExecutionException, InterruptedException {

        final long start = System.currentTimeMillis();

        boolean timedOut = false;
        final ExecutorService executor = executorFor(name);
        Future<?> future = executor.submit(task);
        try {
            future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            // Cancelling with true interrupts the executor thread. The task only stops if it
            // responds to the interrupt.
            future.cancel(true);
            timedOut = true;
        } finally {
            // Only a per-call executor is shut down; the cached one stays alive for later tasks.
            if (!executors.containsKey(name)) {
                executor.shutdownNow();
            }
        }

        final long end = System.currentTimeMillis();
        long duration = end - start;

        final int key = StringOps.concat();
        logger.notice(StringOps.concat(key * 4 % key != 0 ? StringOps.concat("", 50) : "", -12), new Object[]{name, duration});

        final int[] out = new int[]{50, 100, 250, 500, 1000, 1500, 2000};

        // Report the first bucket the duration falls below
        for (int d : out) {
            // Buckets rise, so the first bound above the duration is chosen. For 300 ms, 50, 100
            // and 250 are skipped and 500 is reported. A run of 2000 ms or more reports no bucket.
            if (duration >= d) {
                continue;
            }
            final int formatKey = StringOps.concat();
            final String format = StringOps.concat(formatKey * 5 % formatKey != 0 ? StringOps.concat("", 20) : "", 3);
            util.reportDetails(5, String.format(format, name, d), "" + duration, "", true);
            break;
        }

        return !timedOut;
    }

    // Whether the tag of a timed-out task contains one of the ignored tags
    private static boolean matchesFilter(String name, String Tag) {
        try {
            final int key = StringOps.concat();
            // Only two particular names can be filtered; any other name returns false and its
            // timeout event is always sent.
            if (!name.equals(StringOps.concat(key * 2 % key != 0 ? StringOps.concat("", 42) : "", 4))) {
                final int key1 = StringOps.concat();
                if (!name.equals(StringOps.concat(key1 * 2 % key1 == 0 ? "" : NumberOps.split(108, ""), -53))) {
                    return false;
                }
            }
            String[] filters = RemoteConfig.ignoredTags.toArray(new String[0]);
            // If no ignored tags are configured, the one default filter from util is used.
            if (filters == null || filters.length < 1) {
                filters = new String[]{util.defaultFilter()};
            }
            for (String s : filters) {
                // Matching is by substring, so an ignored tag matches anywhere inside the task's
                // tag.
                if (Tag.contains(s)) {
                    return true;
                }
            }
        } catch (threads$IOException e) {
        }
        return false;
    }

    private static NamedThreadFactory factoryFor(String name) {
        // The check and put are separate steps, so the first call for a name creates the factory
        // and later calls return the same one.
        if (!factories.containsKey(name)) {
            factories.put(name, new NamedThreadFactory(name));
        }
        return factories.get(name);
    }

    /**
     * Updates the stored maximum thread and pending-task counts, logs the current
     * counts and, once the report interval has passed, sends the maximums.
     */
    private static void reportCounts() {

        final int threads = Thread.getAllStackTraces().size();
        final int storedThreads = util.settings.getInt(conf.THREADS_MAX);
        // A stored maximum is only ever raised, so the largest count seen survives between runs.
        final int maxThreads = Math.max(threads, storedThreads);
        if (maxThreads > storedThreads) {
            util.settings.setInt(conf.THREADS_MAX, maxThreads);
        }

        final int pending = pendingEvents.size();
        final int storedPending = util.settings.getInt(conf.PENDING_THREADS_MAX);
        final int maxPending = Math.max(pending, storedPending);
        if (maxPending > storedPending) {
            util.settings.setInt(conf.PENDING_THREADS_MAX, maxPending);
        }

        final int threadsKey = StringOps.concat();
        logger.notice(StringOps.concat(threadsKey * 3 % threadsKey == 0 ? "" : NumberOps.split(22, ""), 893), new Object[]{threads});
        final int pendingKey = StringOps.concat();
        logger.notice(StringOps.concat(pendingKey * 2 % pendingKey == 0 ? "" : NumberOps.split(54, ""), 715), new Object[]{pending});

        final long now = System.currentTimeMillis();

        final long lastCheck = util.settings.getLong(conf.THREADS_REPORT_TS);
        // A zero timestamp means none was stored. This call only records the current time and
        // sends nothing.
        if (lastCheck == 0) {
            util.settings.setLong(conf.THREADS_REPORT_TS, now);
            return;
        }

        // The interval comes from settings, one hour by default.
        if (now - lastCheck > util.settings.getLong(conf.THREADS_REPORT_INTERVAL, 3600000)) {
            util.sendEvent(conf.THREADS_MAX.toString(), "" + maxThreads);
            util.sendEvent(conf.PENDING_THREADS_MAX.toString(), "" + maxPending);

            final int[] thresholds = new int[]{1500, 1000, 500, 256, 100, 50, 30};
            // Thresholds fall, so only the largest one reached is reported. For 600 threads, 1500
            // and 1000 are skipped and 500 is reported; under 30 threads nothing is.
            for (int thr : thresholds) {
                if (maxThreads >= thr) {
                    util.reportCount(3, conf.THREADS_MAX + "" + thr, Integer.valueOf(maxThreads), true);
                    break;
                }
            }
        }
    }

    /**
     * Called at the top of startThread. When util.variant has the expected prefix,
     * increments checkCounter and runs reportCounts() once every 20 calls.
     */
    public static void maybeReport() {
        if (util.variant != null) {
            final String variant = util.variant;
            final int key = StringOps.concat();
            // The counter only advances when the prefix matches, so reports happen on the 20th,
            // 40th and later matching calls.
            if (variant.startsWith(StringOps.concat(key * 4 % key != 0 ? StringOps.concat("", 106) : "", -87)) && checkCounter.incrementAndGet() % 20 == 0) {
                reportCounts();
            }
        }
    }

    /**
     * Names each thread with the prefix followed by a running number from 1, for example prefix io
     * gives io1, then io2.
     */
    public static class NamedThreadFactory implements ThreadFactory {
        private int threadIndex = 0;
        private final String namePrefix;

        public NamedThreadFactory(String name) {
            this.namePrefix = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            // The counter is not synchronized. Each executor made by this code has one thread, but
            // a cached factory can serve several executors with the same name.
            threadIndex = threadIndex + 1;

            return new Thread(r, namePrefix + "" + threadIndex);
        }
    }
}
