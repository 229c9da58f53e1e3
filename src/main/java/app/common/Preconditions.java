package app.common;

import app.core2.SingletonProvider;

/** The provider the ads components fall back on for their work: the shared background executor. */
public final class Preconditions {
    public static final SingletonProvider fallbackProvider = new SingletonProvider(2);

    private Preconditions() {
    }
}
