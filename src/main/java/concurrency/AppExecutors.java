package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background executor that runs the alert tasks, one at a time. CallReceiver replaces it
 * with a fresh one after shutting it down to interrupt a running alert.
 */
public final class AppExecutors {
    /**
     * Not final so it can be replaced. Read it at each use rather than keeping a copy.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
}
