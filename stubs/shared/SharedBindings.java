// Stand-in for the ads SDK's shared graph bindings (package shared, which the first commit doesn't hold):
// the background executor handle, the work pipeline's shared defaults (none).
package shared;

import app.core2.ConstantSupplier;
import app.core2.DefaultHandle;
import app.core2.Provider2;

public final class SharedBindings {
    /** The background executor the component's listeners and signal tasks run on. */
    public static final DefaultHandle handle = new DefaultHandle();

    /** The shared defaults the work pipeline is built with: the first commit holds none, so they are absent. */
    public static final Provider2 defaults = new ConstantSupplier(null);
}
