package com.dorvobex.pnet;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** A task run on the part's thread pool. */
public class etask<T> {

    private static final ExecutorService pool = Executors.newCachedThreadPool();
    private final Future<T> future;

    private etask(final Future<T> future) { this.future = future; }

    public static etask<Object> run(final Runnable r) { return new etask<>(pool.submit(r, null)); }

    public static <T> etask<T> run(final Callable<T> c) { return new etask<>(pool.submit(c)); }

    public void cancel() { future.cancel(true); }

    /** Waits for the task and gives its result; its exception is thrown. */
    public T yield() throws Exception { return future.get(); }
}
