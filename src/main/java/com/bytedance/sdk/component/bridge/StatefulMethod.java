package com.bytedance.sdk.component.bridge;

/**
 * A bridge method made afresh for each call (by its Provider) that works on until it ends itself with
 * terminate(); its answer, if any, goes to the page later.
 */
public abstract class StatefulMethod<P, R> {

    private boolean terminated;

    public abstract void invoke(P params, CallContext context) throws Exception;

    public abstract void onTerminate();

    protected final void terminate() {
        if (!terminated) {
            terminated = true;
            onTerminate();
        }
    }

    /** Registered on the bridge in the method's place: makes a method for each call and starts it. */
    public abstract static class Provider<P> extends AppConfig<P, Object> {

        public abstract StatefulMethod create();

        @Override
        @SuppressWarnings("unchecked")
        protected final Object invoke(P params) throws Exception {
            create().invoke(params, new CallContext(null));
            return null;
        }
    }
}
