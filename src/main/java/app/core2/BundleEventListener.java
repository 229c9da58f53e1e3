package app.core2;

import android.os.Bundle;

/** Told of an event that carries a bundle of values. */
public interface BundleEventListener {
    void onBundleEvent(String name, Bundle bundle);
}
