/*
 * Provider whose get returns a new value chosen by kind. Kind 0 gives a decorated single-thread
 * executor, 1 an IntTriple of 11, 12 and 1007, and 2 a DefaultEntry. Any other kind returns
 * ConfigKeys.getPreferredList().
 */
package app.core2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceFactory implements Provider3 {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ThreadFactory threadFactory = Executors.defaultThreadFactory();
                // One core thread, one maximum thread and an unbounded queue run tasks one at a
                // time in submission order. allowCoreThreadTimeOut lets that thread end after 60
                // idle seconds.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
                threadPoolExecutor.allowCoreThreadTimeOut(true);
                // The unconfigurable wrapper hides the pool's setters, and the instanceof checks
                // pick the decorator that matches the wrapper's type.
                ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(threadPoolExecutor);
                DecoratedExecutorService decoratedService = unconfigurableExecutorService instanceof DecoratedExecutorService ? (DecoratedExecutorService) unconfigurableExecutorService : unconfigurableExecutorService instanceof ScheduledExecutorService ? new ScheduledExecutorDecorator((ScheduledExecutorService) unconfigurableExecutorService) : new ExecutorDecorator(unconfigurableExecutorService);
                CodecUtil.checkNotNull(decoratedService);
                return decoratedService;
            case 1:
                return new IntTriple(11, 12, 1007);
            case 2:
                return new DefaultEntry();
            default:
                return ConfigKeys.getPreferredList();
        }
    }
}
