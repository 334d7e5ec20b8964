/*
 * Static scheduler that runs tasks through etask.run and, while a timer set by scheduleTimer
 * exists, tracks each posted task by a random id. When the timer fires it calls start, which marks
 * the runner started. From then on, as soon as no tracked task is active, the completion Runnable
 * passed to scheduleTimer runs once. Tasks posted with no timer, or run through runNow, are not
 * tracked.
 */
package com.dorvobex.pnet;

import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRunner {

    private static volatile zerr.comp log;

    static {
        final int seed = TextCipher.concat();
        log = util.getLogger(TextCipher.concat(seed * 4 % seed != 0 ? TextScrambler.split(78, "") : "", 805));
    }

    private static volatile Runnable completionTask;
    private static volatile Timer timer = null;
    /**
     * Ids of tracked tasks that are currently running, guarded by lock; notifyIfDrained treats an
     * empty set as drained.
     */
    private static volatile HashSet<String> activeTasks = new HashSet<>();
    /**
     * started turns true on the first start(); drained turns true just before completionTask runs,
     * so the completion cannot repeat.
     */
    private static volatile AtomicBoolean started = new AtomicBoolean(false);
    private static volatile AtomicBoolean drained = new AtomicBoolean(false);
    private static final Object lock = new Object();

    public static void start() {
        markStarted();
    }

    /**
     * Only one timer can be pending: a second call while timer is set logs an error and keeps the
     * first delay and completion task. Otherwise it logs the formatted delay, stores r, and
     * schedules start() to run after milliseconds on the Timer's own thread.
     */
    public static synchronized void scheduleTimer(long milliseconds, Runnable r) {
        if (timer != null) {
            int errIndex = 5;
            int errSeed = 1;
            if (Integer.parseInt("0") != 0) {
                errIndex = 1;
            } else {
                errSeed = TextScrambler.split();
            }
            log.err(TextScrambler.split(errIndex, errSeed * 2 % errSeed != 0 ? TextCipher.concat("", 28) : ""));
            return;
        }
        int index = 1;
        int seed = 1;
        if (Integer.parseInt("0") == 0) {
            index = -61;
            seed = TextScrambler.split();
        }
        final String format = TextScrambler.split(index, seed * 3 % seed != 0 ? TextCipher.concat("", 27) : "");
        Object[] args = null;
        if (Integer.parseInt("0") == 0) {
            args = new Object[1];
        }
        final String delay = util.formatDuration(milliseconds);
        if (Integer.parseInt("0") == 0) {
            args[0] = delay;
            log.notice(format, args);
            completionTask = r;
        }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    start();
                }
            }, milliseconds); // delay
    }

    /**
     * With no timer, the task goes straight to runNow; with one, it is wrapped in runTracked under
     * a fresh UUID so that it counts toward the drain check.
     */
    public static void post(final Runnable task) {
        try {
            if (timer == null) {
                runNow(task);
            } else {
                final String taskId = java.util.UUID.randomUUID().toString();
                etask.run(() -> runTracked(taskId, task));
            }
        } catch (TasksArrayOutOfBoundsException ignored) {
        }
    }

    /**
     * The id is added when runTracked begins, not when post is called; after the task finishes,
     * the drain check may run the completion task on this same thread.
     */
    private static void runTracked(final String taskId, final Runnable task) {
        synchronized (lock) {
            activeTasks.add(taskId);
        }
        task.run();
        synchronized (lock) {
            activeTasks.remove(taskId);
        }
        notifyIfDrained();
    }

    public static void runNow(Runnable task) {
        try {
            etask.run(task);
        } catch (TasksArrayOutOfBoundsException ignored) {
        }
    }

    public static boolean isStarted() {
        try {
            return started.get();
        } catch (TasksArrayOutOfBoundsException ignored) {
        }
        return false;
    }

    /**
     * Example: if the timer fires while one tracked task runs, this logs an outstanding count of 1
     * and returns; when that task ends the set is empty, drained flips to true and completionTask
     * runs. Any later call only logs.
     */
    private static void notifyIfDrained() {
        if (! started.get()) {
            return;
        }
        final int outstanding;
        synchronized (lock) {
            outstanding = activeTasks.size();
        }
        if (outstanding > 0) {
            final int seed = TextCipher.concat();
            String format = seed * 3 % seed == 0 ? "" : TextScrambler.split(107, "");
            if (Integer.parseInt("0") == 0) {
                format = TextCipher.concat(format, 85);
            }
            log.notice(format, new Object[]{outstanding});
            return;
        }
        if (drained.getAndSet(true)) {
            final int seed = TextCipher.concat();
            log.notice(TextCipher.concat(seed * 4 % seed != 0 ? TextScrambler.split(36, "") : "", 3));
            return;
        }
        final int seed = TextCipher.concat();
        final String msg = seed * 3 % seed == 0 ? "" : TextCipher.concat("", 54);
        log.notice(Integer.parseInt("0") == 0 ? TextCipher.concat(msg, 5) : msg);
        completionTask.run();
    }

    /**
     * getAndSet lets only the first call log and check for drain; both the timer callback and the
     * public start() lead here.
     */
    private static void markStarted() {
        if (started.getAndSet(true)) {
            return;
        }
        final int seed = TextCipher.concat();
        log.notice(TextCipher.concat(seed * 3 % seed == 0 ? "" : TextScrambler.split(71, ""), 45));
        notifyIfDrained();
    }

    /**
     * Clearing timer makes post run tasks untracked again and allows a new scheduleTimer; started
     * and drained keep their values.
     */
    public static synchronized void cancelTimer() {
        if (timer == null) {
            return;
        }
        try {
            timer.cancel();
            timer = null;
        } catch (Exception ignored) {
        }
    }
}
