// Stand-in for Fabric's PriorityThreadPoolExecutor: the executor handed to Fabric.Builder.
package io.fabric.sdk.android.services.concurrency;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs queued tasks in arrival order, whereas Fabric's executor orders them by priority.
 */
public final class PriorityThreadPoolExecutor extends ThreadPoolExecutor {

    private PriorityThreadPoolExecutor(int threads) {
        super(threads, threads, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        allowCoreThreadTimeOut(true);
    }

    public static PriorityThreadPoolExecutor create() {
        return new PriorityThreadPoolExecutor(Runtime.getRuntime().availableProcessors());
    }
}
