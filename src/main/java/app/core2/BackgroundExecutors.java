/*
 * Builds four executor services once, when the class loads, and publishes each under several
 * static names, so every name of one kind refers to the same instance. The two thread pools come
 * from pool(). The main-thread and caller-thread services wrap a plain Executor in PostingService,
 * which forwards execute and ignores shutdown. All four are wrapped in ExecutorDecorator before
 * they are exposed. The timeout scheduler is a separate one-thread ScheduledThreadPoolExecutor,
 * shared by its two names.
 */
package app.core2;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The ad SDK's shared executors, each under the names its callers read: a background pool, a single worker
 * thread, the main thread, the calling thread, and a scheduler for timeouts.
 */
public final class BackgroundExecutors {
    /**
     * Four threads with an unbounded queue, so extra tasks wait in line rather than being rejected
     * while the pool runs.
     */
    private static final ListeningExecutorService BACKGROUND = new ExecutorDecorator(pool(4));
    /**
     * One thread and a FIFO queue, so tasks submitted here run one at a time in submission order.
     */
    private static final ListeningExecutorService WORKER = new ExecutorDecorator(pool(1));
    /**
     * Tasks go through MainThreadExecutor, and PostingService supplies the ExecutorService methods
     * around it.
     */
    private static final ListeningExecutorService MAIN = new ExecutorDecorator(new PostingService(new MainThreadExecutor()));
    /**
     * Runnable::run executes each task synchronously on the submitting thread before execute
     * returns.
     */
    private static final ListeningExecutorService DIRECT = new ExecutorDecorator(new PostingService(Runnable::run));

    /**
     * Each name from here through IO is the same BACKGROUND instance, so tasks sent through any of
     * them share its four threads and its queue.
     */
    public static final ListeningExecutorService cache = BACKGROUND;
    public static final ListeningExecutorService CACHE = BACKGROUND;
    public static final ListeningExecutorService DEFAULT_CACHE = BACKGROUND;
    public static final ListeningExecutorService defaultCache = BACKGROUND;
    public static final ListeningExecutorService fallbackCache = BACKGROUND;
    public static final ListeningExecutorService primaryCache = BACKGROUND;
    public static final ListeningExecutorService executor = BACKGROUND;
    public static final ListeningExecutorService EXECUTOR = BACKGROUND;
    public static final ListeningExecutorService DEFAULT = BACKGROUND;
    public static final ListeningExecutorService DEFAULT_EXECUTOR = BACKGROUND;
    public static final ListeningExecutorService defaultExecutor = BACKGROUND;
    public static final ListeningExecutorService backgroundExecutor = BACKGROUND;
    public static final ListeningExecutorService cacheExecutor = BACKGROUND;
    public static final ListeningExecutorService shared = BACKGROUND;
    public static final ListeningExecutorService SHARED = BACKGROUND;
    public static final ListeningExecutorService primary = BACKGROUND;
    /**
     * This name refers to the four-thread BACKGROUND pool, not the single-thread WORKER.
     */
    public static final ListeningExecutorService worker = BACKGROUND;
    public static final ListeningExecutorService INSTANCE = BACKGROUND;
    public static final ListeningExecutorService FALLBACK = BACKGROUND;
    public static final ListeningExecutorService ioExecutor = BACKGROUND;
    public static final ListeningExecutorService IO = BACKGROUND;
    /**
     * SINGLE and secondary share the single WORKER thread.
     */
    public static final ListeningExecutorService SINGLE = WORKER;
    public static final ListeningExecutorService secondary = WORKER;
    /**
     * These five names all refer to MAIN.
     */
    public static final ListeningExecutorService mainExecutor = MAIN;
    public static final ListeningExecutorService uiExecutor = MAIN;
    public static final ListeningExecutorService listenerExecutor = MAIN;
    public static final ListeningExecutorService CALLBACK = MAIN;
    public static final ListeningExecutorService CALLBACK_EXECUTOR = MAIN;
    /**
     * Both names run the task inline on the caller's thread.
     */
    public static final ListeningExecutorService directExecutor = DIRECT;
    public static final ListeningExecutorService IMMEDIATE = DIRECT;
    /**
     * A single core thread runs delayed tasks. This executor is not wrapped in ExecutorDecorator,
     * and its core thread is not set to time out here.
     */
    public static final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    public static final ScheduledThreadPoolExecutor scheduledExecutor = scheduler;

    /**
     * The constructor is private, so the class is never instantiated and is used only through its
     * static fields.
     */
    private BackgroundExecutors() {
    }

    /**
     * Core and maximum size are both threads, so the 10-second keep-alive only applies because
     * core threads are allowed to time out.
     */
    private static ExecutorService pool(int threads) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), Executors.defaultThreadFactory());
        // Idle threads end after 10 seconds, so an unused pool holds no threads, and the next task
        // starts a new one.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /** An executor service that hands each task to an executor that never shuts down (main thread, caller). */
    private static final class PostingService extends AbstractExecutorService {
        /**
         * Every task is handed to this executor, which is set once in the constructor.
         */
        private final Executor target;

        PostingService(Executor target) {
            this.target = target;
        }

        @Override
        public void execute(Runnable command) {
            // The command is passed straight on and nothing is kept here, so shutdownNow has no
            // pending tasks to return.
            target.execute(command);
        }

        /**
         * Does nothing, so the service keeps accepting tasks after shutdown.
         */
        @Override
        public void shutdown() {
        }

        @Override
        public List<Runnable> shutdownNow() {
            // Always returns an empty list, because no tasks are held here.
            return java.util.Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            // Always false, even after shutdown() or shutdownNow().
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            // Returns false at once without waiting, whatever timeout is given.
            return false;
        }
    }
}
