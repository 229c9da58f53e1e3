// Stand-in for the ads SDK's common graph bindings (package common, which the first commit doesn't hold):
// the work manager's default clock, the upload URL builder's holder (none).
package common;

import app.core2.ConstantSupplier;
import app.core2.Provider2;
import app.core2.ValueSupplier6;

public final class CommonBindings {
    /** The clock the work manager times its work with: the default clock. */
    public static final Provider2 workDefaults = new ValueSupplier6(null, 1);

    /** The holder the upload URL builder reads: the first commit holds none, so it is absent. */
    public static final Provider2 queue = new ConstantSupplier(null);
}
