// Stand-in for the ads SDK's shared graph bindings (package shared, which the first commit doesn't hold):
// the executor handle the graph's listeners and signal tasks run on, and the shared defaults the work pipeline
// is built with, whose value the first commit doesn't hold (absent).
package shared;

import app.core2.ConstantSupplier;
import app.core2.DefaultHandle;
import app.core2.Provider2;

public final class SharedBindings {
    public static final DefaultHandle handle = new DefaultHandle();
    public static final Provider2 defaults = new ConstantSupplier(null);

    private SharedBindings() {
    }
}
