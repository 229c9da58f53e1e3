package com.bytedance.sdk.component.bridge;

/**
 * A bridge method a page calls with parameters of type P and gets a result of type R from.
 */
public abstract class AppConfig<P, R> {

    protected abstract R invoke(P params) throws Exception;
}
