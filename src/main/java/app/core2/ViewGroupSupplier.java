package app.core2;

import android.view.ViewGroup;

/** The module that hands the ad's container view group to its graph. */
public final class ViewGroupSupplier implements Provider3 {
    public final ViewGroup viewGroup;

    public ViewGroupSupplier(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public final ViewGroup provide() {
        return this.viewGroup;
    }

    @Override
    public final ViewGroup get() {
        return provide();
    }
}
