package app.core2;

import android.content.Context;

import java.util.Objects;

import app.wrapper.ObjectWrapper;

public final class CallbackAdapter3 implements Accepter, Notifiable, Reporter, AdapterInitializer, JsonWriter2, Listener {
    public final Object wrapped;

    @Override
    public final Object write(Object param) {
        SamplingConfig config = (SamplingConfig) wrapped;
        if ((Boolean) FeatureFlags.enabled.get()) {
            config.refresh();
        }
        return param;
    }

    @Override
    public final void initialize(boolean enabled, Context context, InitListener listener) throws InitializationException {
        AdapterHolder holder = (AdapterHolder) wrapped;
        try {
            ((AdapterWrapper) holder.adapter).setEnabled(enabled);
            AdapterWrapper adapter = (AdapterWrapper) holder.adapter;
            Objects.requireNonNull(adapter);
            try {
                adapter.delegate.onContextChanged2(new ObjectWrapper<>(context));
                return;
            } catch (Throwable e) {
                throw new AdapterException(e);
            }
        } catch (AdapterException exception) {
            throw new InitializationException(exception.getCause());
        }
    }

    @Override
    public final void attach(Object host) {
        DrawableStore store = (DrawableStore) wrapped;
        ((StreamProcessor) host).apply(store);
    }

    public CallbackAdapter3(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final Object getWrapped() {
        return (MiddlewareConfig) wrapped;
    }

    @Override
    public final void stop(boolean cleanup) {
        ((FailReason) wrapped).stop();
    }

    @Override
    public final void report(ConfigBuilder builder) {
        builder.register((DataLoader4) wrapped);
    }
}
