package app.ui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The background pool used on Android: sized by the processor count, idle threads time out.
 */
final class AndroidExecutorFactory {

    private AndroidExecutorFactory() {
    }

    static ExecutorService createExecutor() {
        int cpus = Runtime.getRuntime().availableProcessors();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(cpus + 1, cpus * 2 + 1, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
