/*
 * Merges each incoming Bundle into one shared pendingBundle, then dispatches NOTIFY_BUNDLE through
 * the inherited ListenerRegistry3.
 */
package app.core2;

import android.os.Bundle;

import java.util.Set;

public final class BundleEventDispatcher extends ListenerRegistry3 implements BundleEventListener {
    public final Bundle pendingBundle = new Bundle();

    public BundleEventDispatcher(Set set) {
        super(set);
    }

    @Override
    public final synchronized void onBundleEvent(String str, Bundle bundle) {
        // A key in a later bundle overwrites the same key already pending; synchronization keeps
        // merges from interleaving.
        this.pendingBundle.putAll(bundle);
        dispatchEvent(ConfigWriter.NOTIFY_BUNDLE);
    }
}
