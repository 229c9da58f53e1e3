// Stand-in for the ads SDK's extra graph bindings (package extra, which the first commit doesn't hold):
// the dispatcher's default listener, the default config updater on the background executor.
package extra;

import app.core2.BackgroundExecutors;
import app.core2.ConstantSupplier;
import app.core2.DefaultConfigUpdater;
import app.core2.ListenerRegistration;
import app.core2.Provider2;

public final class ExtraBindings {
    /** The dispatcher's default listener: the default config updater, on the background executor. */
    public static final Provider2 listener =
            new ConstantSupplier(new ListenerRegistration(new DefaultConfigUpdater(), BackgroundExecutors.executor));
}
