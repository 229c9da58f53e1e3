/*
 * Adapts one stored object to several callback interfaces, each method casting wrapped to the type
 * it expects, so an instance works only with the interface that matches what was passed in. write
 * refreshes EventCounters while the sampling flag is set and returns its argument unchanged; load
 * sets a flag on an adapter and then passes it the context; the remaining methods hand wrapped to
 * a host, notifier or builder.
 */
package app.core2;

import android.content.Context;

import java.util.Objects;

import app.wrapper.ObjectWrapper2;

public final class CallbackAdapter3 implements Accepter, Notifiable, Reporter, Loader, JsonWriter2, Supplier {
    public final Object wrapped;

    @Override
    public final Object write(Object param) {
        EventCounters config = (EventCounters) wrapped;
        // The flag is read on every call, so a refresh happens only if it is set at that moment.
        if ((Boolean) SamplingConfig.enabled.get()) {
            config.refresh();
        }
        return param;
    }

    @Override
    public final void load(boolean enabled, Context context, ScheduledTaskHandler listener) throws AdException2 {
        AdSessionHandles holder = (AdSessionHandles) wrapped;
        try {
            ((SafeFlagAccessor) holder.adapter).setEnabled(enabled);
            SafeFlagAccessor adapter = (SafeFlagAccessor) holder.adapter;
            Objects.requireNonNull(adapter);
            // Any failure from the delegate is wrapped in WrappedException4 here and then rethrown
            // below as AdException2 carrying the original cause.
            try {
                adapter.delegate.onContextChanged2(new ObjectWrapper2<>(context));
                return;
            } catch (Throwable e) {
                throw new WrappedException4(e);
            }
        } catch (WrappedException4 exception) {
            throw new AdException2(exception.getCause());
        }
    }

    @Override
    public final void accept(Object host) {
        DrawableStore store = (DrawableStore) wrapped;
        ((PackageExtra) host).apply(store);
    }

    public CallbackAdapter3(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object get() {
        // The cast only checks the type; the same object is returned.
        return (MiddlewareConfig) wrapped;
    }

    @Override
    public final void onStateChanged(boolean cleanup) {
        ((ObjectNotifier) wrapped).notifyValue();
    }

    @Override
    public final void report(ConfigBuilder builder) {
        builder.setSource((Token) wrapped);
    }
}
