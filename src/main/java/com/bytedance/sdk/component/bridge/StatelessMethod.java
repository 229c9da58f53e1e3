package com.bytedance.sdk.component.bridge;

/**
 * A bridge method that answers each call at once from its parameters alone.
 */
public abstract class StatelessMethod<P, R> extends AppConfig<P, R> {

    public abstract R handle(P params, CallContext context) throws Exception;

    @Override
    protected final R invoke(P params) throws Exception {
        return handle(params, new CallContext(null));
    }
}
