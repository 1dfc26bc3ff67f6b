/*
 * A process-wide singleton that holds a single worker thread and a handler for the main thread,
 * for small jobs and UI updates.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for small jobs, plus the main-thread handler. post() runs a job on the main
 * thread after the current message; execute() runs it on the background thread.
 */
public class AsyncRunner {
    /**
     * Created eagerly when the class loads, so getInstance() needs no locking.
     */
    private static final AsyncRunner INSTANCE = new AsyncRunner();
    /**
     * Bound to the main looper whatever thread first loads the class.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A single thread, so jobs run one at a time in the order they were submitted. A long job
     * delays every job queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AsyncRunner getInstance() {
        return INSTANCE;
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    public void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
