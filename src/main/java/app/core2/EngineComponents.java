package app.core2;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** What an ad request's engine works with: its context, task handler, event queues and senders, executors and trace. */
public class EngineComponents implements JsonWriter2 {
    public final Context context;
    public final ScheduledTaskHandler2 taskHandler;
    public final EventQueue eventQueue;
    public final EventDispatcher2 dispatcher;
    public final UrlBuilder urlBuilder;
    public final FrameSender frameSender;
    public final LoaderFactory loaderFactory;
    public final ListeningExecutorService executor;
    public final ScheduledExecutorService timeoutExecutor;
    public final StreamTracker tracker;
    public final AdFormat trace;

    public EngineComponents(Context context, ScheduledTaskHandler2 taskHandler, EventQueue eventQueue, EventDispatcher2 dispatcher,
            UrlBuilder urlBuilder, FrameSender frameSender, LoaderFactory loaderFactory, ListeningExecutorService executor,
            ScheduledExecutorService timeoutExecutor, StreamTracker tracker, AdFormat trace) {
        this.context = context;
        this.taskHandler = taskHandler;
        this.eventQueue = eventQueue;
        this.dispatcher = dispatcher;
        this.urlBuilder = urlBuilder;
        this.frameSender = frameSender;
        this.loaderFactory = loaderFactory;
        this.executor = executor;
        this.timeoutExecutor = timeoutExecutor;
        this.tracker = tracker;
        this.trace = trace;
    }

    /**
     * The render step of AdLoadPipeline: turns the fetched response into the loaded ad. The ad renderer engine is not
     * in the tree (a plain stand-in): it answers no fill (code 3) through the pipeline's own error path.
     */
    @Override
    public Object write(Object input) throws Exception {
        throw new CodedException2(3, null);
    }
}
