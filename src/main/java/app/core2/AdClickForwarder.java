package app.core2;

import app.expr.BooleanFlagValues;
import app.expr.LazyFlagValuesSupplier;
import app.measurement.ConfigRegistry;
import app.measurement.DeferredValue;
import app.measurement.ValueSupplier2;
import app.remote2.AdClickListener;

public final class AdClickForwarder implements Accepter, ValueSupplier2, ObjectWrappers.AdClickListener {
    public static final AdClickForwarder INSTANCE = new AdClickForwarder();
    public static final AdClickForwarder CLICK_LISTENER = new AdClickForwarder();
    public final ServiceComponent owner;

    public AdClickForwarder() {
        owner = null;
    }

    public AdClickForwarder(ServiceComponent figure) {
        owner = figure;
    }

    @Override // app.measurement.ValueSupplier2
    public Object get2() {
        DeferredValue current = ConfigRegistry.current;
        return ((BooleanFlagValues) LazyFlagValuesSupplier.instance.delegate.get()).isEnabled();
    }

    @Override // app.core2.Accepter
    public void onClick(Object obj) {
        ((AdClickListener) obj).onAdClicked();
    }

    @Override
    public final void onAdClicked() {
        owner.clickListener.onAdClicked();
    }
}
