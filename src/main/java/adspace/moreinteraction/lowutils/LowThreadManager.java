package adspace.moreinteraction.lowutils;

import android.util.SparseArray;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the library's requests off the main thread: one background thread for each type of work,
 * so the tasks of one type run one after another.
 */
public class LowThreadManager {
    private static final LowThreadManager MANAGER = new LowThreadManager();

    private final SparseArray<ScheduledExecutorService> mExecutors = new SparseArray<>();

    public static LowThreadManager getManager() {
        return MANAGER;
    }

    public synchronized void postDelayed(int type, Runnable runnable, long delayMillis) {
        ScheduledExecutorService executor = mExecutors.get(type);
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
            mExecutors.put(type, executor);
        }
        executor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
