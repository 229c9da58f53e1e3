package app.core2;

import java.util.Collections;
import java.util.Set;

/** The settings store as the one listener of its set, on the listener executor. */
public final class SettingsTaskFactory implements Provider3 {
    public final Supplier listener;

    public SettingsTaskFactory(Supplier listener) {
        this.listener = listener;
    }

    @Override
    public final Set get() {
        Set set = Collections.singleton(new ListenerRegistration(this.listener.get(), BackgroundExecutors.listenerExecutor));
        NullChecks.checkNotNull(set);
        return set;
    }
}
