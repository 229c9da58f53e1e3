package app.core2;

import java.util.Collections;
import java.util.Set;

/** Case 1 is the source of no signal on the background executor; otherwise the module is the one listener of its set. */
public final class HasherTaskFactory implements Provider3 {
    public final Object module;
    public final int kind;

    public HasherTaskFactory(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (this.kind == 1) {
            return new RequestSource(BackgroundExecutors.backgroundExecutor);
        }
        Set set = Collections.singleton(new ListenerRegistration(this.module, BackgroundExecutors.listenerExecutor));
        NullChecks.checkNotNull(set);
        return set;
    }
}
