/*
 * Serves as a shared accepter, flag supplier and ad-click listener. accept casts its argument to
 * AdClickListener and calls onAdClicked on it. get2 reads a boolean from the lazily supplied flag
 * values. onAdClicked forwards the click to the owner's dataSource.
 */
package app.core2;

import app.expr.BooleanFlagValues;
import app.expr.LazyBooleanFlagValuesSupplier;
import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;
import app.remote2.AdClickListener;

public final class AdClickForwarder implements Accepter, ValueSupplier2, AdClickListener {
    public static final AdClickForwarder INSTANCE = new AdClickForwarder();
    public static final AdClickForwarder CLICK_LISTENER = new AdClickForwarder();
    public final ServiceComponent owner;

    /**
     * The no-argument constructor leaves owner null, so onAdClicked works only on instances built
     * with a ServiceComponent, since it reads owner.dataSource.
     */
    public AdClickForwarder() {
        owner = null;
    }

    public AdClickForwarder(ServiceComponent figure) {
        owner = figure;
    }

    @Override // app.measurement.ValueSupplier2
    public Object get2() {
        DeferredValue current = ConfigRegistry.shortTimeoutMs;
        return ((BooleanFlagValues) LazyBooleanFlagValuesSupplier.INSTANCE.delegate.get()).getBoolean();
    }

    @Override // app.core2.Accepter
    public void accept(Object obj) {
        ((AdClickListener) obj).onAdClicked();
    }

    @Override
    public final void onAdClicked() {
        owner.dataSource.onAdClicked();
    }
}
