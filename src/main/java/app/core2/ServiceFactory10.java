/*
 * Provider that builds a new object on each get, chosen by kind. Kind 0 combines a dispatcher and
 * an executor from the two suppliers into a ListenerRegistration. Kind 1 tracks the first
 * supplier's future on the shared BackgroundExecutors executor and leaves second unused. Any other
 * kind casts the suppliers to ContextProvider5 and SessionStateAdapter to build a SignalsReporter.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory10 implements Provider3 {
    public final int kind;
    public final Supplier first;
    public final Supplier second;

    public ServiceFactory10(Supplier supplier, Supplier supplier2, int i) {
        this.kind = i;
        this.first = supplier;
        this.second = supplier2;
    }

    @Override // app.core2.Provider3
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ListenerRegistration((AdEventDispatcher2) this.first.get(), (Executor) this.second.get());
            case 1: {
                ListenableFuture future = (ListenableFuture) this.first.get();
                ListeningExecutorService executor = BackgroundExecutors.EXECUTOR;
                CodecUtil.checkNotNull(executor);
                return new PlaybackTracker(future, executor);
            }
            default: {
                Context context = ((ContextProvider5) this.first).getContext();
                SessionState sessionState = ((SessionStateAdapter) this.second).get();
                return new SignalsReporter(context, sessionState);
            }
        }
    }
}
