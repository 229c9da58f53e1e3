package app.inject;

import app.core2.SharedDefaults;
import app.core2.SingletonProvider;
import app.core2.SingletonProvider2;

/** The provider of the shared background executor, under the names the ads components' factories read it by. */
public final class Preconditions {
    public static final SingletonProvider2 SCHEDULER = SharedDefaults.SCHEDULER;
    public static final SingletonProvider2 schedulerProvider = SCHEDULER;
    public static final SingletonProvider2 DEFAULT_SINGLETON = SCHEDULER;
    public static final SingletonProvider defaultProvider = ProviderDefaults.DEFAULT;

    private Preconditions() {
    }
}
