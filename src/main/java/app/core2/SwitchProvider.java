/*
 * One provider class whose get result depends on kind. Kind 0 returns the Context from a
 * ContextModule after calling the binding's provide. Kind 1 returns a ListenerRegistration over an
 * EventSource2 on the background executor. Any other kind returns a ListenerRegistration over a
 * RequestQueue from the source provider on the shared cached executor service.
 */
package app.core2;

import android.content.Context;

public final class SwitchProvider implements Provider3 {
    public final Object source;
    public final int kind;
    public final Provider2 provider;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    ContextModule module = (ContextModule) this.source;
                    ((ContextBinding) this.provider).provide();
                    Context context = (Context) module.context;
                    CodecUtil.checkNotNull(context);
                    return context;
                }
            case 1:
                {
                    EventSource2 events = (EventSource2) this.provider.get();
                    return new ListenerRegistration(events, BackgroundExecutors.executor);
                }
            default:
                {
                    ListeningExecutorService cache = BackgroundExecutors.cache;
                    CodecUtil.checkNotNull(cache);
                    RequestQueue queue = (RequestQueue) ((Provider2) this.source).get();
                    return new ListenerRegistration(queue, cache);
                }
        }
    }

    public SwitchProvider(Object obj, Provider2 up, int i) {
        this.kind = i;
        this.source = obj;
        this.provider = up;
    }

    /**
     * The single-argument form sets kind 2 with SharedDefaults.SCHEDULER as provider; the default
     * branch of get reads only source.
     */
    public SwitchProvider(Provider2 source) {
        SingletonProvider2 staticProvider = SharedDefaults.SCHEDULER;
        this.kind = 2;
        this.provider = staticProvider;
        this.source = source;
    }
}
