package app.core2;

import android.os.IBinder;

/** A signal request its caller hands to AdRequestManager.collectSignals; BundleTaskCallback sends its values as a bundle. */
public abstract class BundleRequest {
    public abstract IBinder getBinder();

    public abstract String getText();

    public abstract int getPrimaryValue();

    public abstract float getFloatValue();

    public abstract int getSecondaryValue();

    public abstract String getExtraText();

    public abstract String getSignalId();
}
