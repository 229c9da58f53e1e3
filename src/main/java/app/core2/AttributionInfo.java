package app.core2;

import android.os.IInterface;

/** A native ad's attribution, read through its binder interface. */
public class AttributionInfo {
    public final IInterface attribution;

    public AttributionInfo(IInterface attribution) {
        this.attribution = attribution;
    }
}
