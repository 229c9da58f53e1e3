// Stand-in for the ads SDK's common graph bindings (package common, which the first commit doesn't hold):
// the clock the work manager times its work with (the default clock), and the holder the upload URL builder
// reads, which the first commit doesn't hold (absent).
package common;

import app.core2.ConstantSupplier;
import app.core2.Provider2;
import app.core2.ValueSupplier6;

public final class CommonBindings {
    public static final Provider2 workDefaults = new ValueSupplier6(null, 1);
    public static final Provider2 queue = new ConstantSupplier(null);

    private CommonBindings() {
    }
}
