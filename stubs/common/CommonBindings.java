// Stand-in for the ads SDK's common graph bindings (package common, which the first commit doesn't hold):
// the work defaults and the upload queue, whose values the first commit doesn't hold (absent).
package common;

import app.core2.ConstantSupplier;
import app.core2.Provider2;

public final class CommonBindings {
    public static final Provider2 workDefaults = new ConstantSupplier(null);
    public static final Provider2 queue = new ConstantSupplier(null);

    private CommonBindings() {
    }
}
