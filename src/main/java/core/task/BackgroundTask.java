/*
 * onPreExecute runs synchronously on whatever thread calls execute, before the work is queued. If
 * doInBackground throws, the post never happens and onPostExecute is not called.
 */
package core.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a worker thread, then onPostExecute with its result on the main thread.
 */
public abstract class BackgroundTask<P, R> {
    /**
     * The executor is static and single-threaded, so tasks of every subclass run one at a time in
     * submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract R doInBackground(P... params);

    public void onPreExecute() {
    }

    public void onPostExecute(R result) {
    }

    @SafeVarargs
    public final void execute(P... params) {
        onPreExecute();
        EXECUTOR.execute(() -> {
            R result = doInBackground(params);
            MAIN.post(() -> onPostExecute(result));
        });
    }
}
