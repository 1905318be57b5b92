/*
 * Holds process-wide executors in one eagerly created instance. There is a cached pool chosen by
 * runtime, a single-thread scheduler, and an inline executor. The inline executor runs work on the
 * caller's thread until nesting gets too deep, then falls back to the cached pool through
 * getExecutorService. The two are linked, so whatever pool the constructor picks also receives the
 * inline executor's overflow.
 */
package app.ui;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class ExecutorHolder {
    private static final ExecutorHolder INSTANCE = new ExecutorHolder();
    private final ExecutorService cachedExecutor;
    private final ScheduledExecutorService scheduledExecutor;
    private final DepthLimitedExecutor inlineExecutor;

    private ExecutorHolder() {
        String runtime = System.getProperty("java.runtime.name");
        // The runtime name is read once. When it is absent, or lacks "android" in any letter case,
        // a plain cached thread pool is used; otherwise the platform factory supplies the
        // executor. Locale.US keeps the lowercasing independent of the default locale.
        ExecutorService executor = runtime == null || !runtime.toLowerCase(Locale.US).contains("android")
                ? Executors.newCachedThreadPool()
                : AndroidExecutorFactory.createExecutor();

        this.cachedExecutor = executor;
        this.scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        this.inlineExecutor = new DepthLimitedExecutor();
    }

    public static ExecutorService getExecutorService() {
        return INSTANCE.cachedExecutor;
    }

    static Executor getInlineExecutor() {
        return INSTANCE.inlineExecutor;
    }

    // Runs commands on the calling thread until the nesting depth exceeds MAX_DEPTH,
    // then hands them to the cached executor.
    static final class DepthLimitedExecutor implements Executor {
        /**
         * The limit counts execute calls nested on one thread. The 15th nested call still runs
         * inline, while the 16th raises the count to 16 and goes to the cached pool.
         */
        private static final int MAX_DEPTH = 15;

        /**
         * Depth of nested calls to execute.
         */
        private ThreadLocal<Integer> depth = new ThreadLocal<>();

        private DepthLimitedExecutor() {
        }

        /**
         * Undoes one level of execute. Removing the entry at zero, rather than storing 0, leaves
         * no per-thread value behind once the outermost call returns.
         */
        private int decrementDepth() {
            Integer boxDepth = depth.get();
            int depthCount = boxDepth == null ? 0 : boxDepth.intValue();
            depthCount -= 1;
            if (depthCount == 0) {
                depth.remove();
            } else {
                depth.set(depthCount);
            }
            return depthCount;
        }

        @Override
        public final void execute(Runnable command) {
            Integer boxDepth = depth.get();
            int depthCount = boxDepth == null ? 0 : boxDepth.intValue();
            depthCount += 1;
            // The raised depth is stored before running, so a command that itself calls execute
            // sees the higher count.
            depth.set(depthCount);
            try {
                if (depthCount <= MAX_DEPTH) {
                    command.run();
                } else {
                    ExecutorHolder.getExecutorService().execute(command);
                }
            } finally {
                // This sits in finally, so a throwing command still unwinds the count. A command
                // handed to the pool is counted and uncounted here too, because the count measures
                // nesting on the calling thread only.
                decrementDepth();
            }
        }
    }
}
