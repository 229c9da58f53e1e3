// Stands in for the signals module of the ads service's signal graph (Play services' own process), which the project
// doesn't carry: it holds the provider of the signal loading step (a ClickEventFunctionProvider) and hands on its value.
package ads.clicks;

import app.core2.Provider3;
import app.core2.Supplier;

public final class SignalsModule implements Provider3 {
    public final Supplier loaderProvider;

    public SignalsModule(Supplier loaderProvider) {
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final Object get() {
        return this.loaderProvider.get();
    }
}
