/*
 * Pairs an Android Context with a RemoteConfig2 owner and serves both as a lifecycle listener and
 * as a Runnable2. The three lifecycle callbacks do nothing. perform looks at the owner's promo
 * flag and goes on only when that flag is present and enabled.
 */
package app.core2;

import android.content.Context;

import java.util.ArrayList;

public final class ContextLifecycleHandler implements LifecycleListener2, Runnable2 {
    public final Context context;
    public final RemoteConfig2 owner;

    public ContextLifecycleHandler(Context variant, RemoteConfig2 onDelete) {
        this.context = variant;
        this.owner = onDelete;
    }

    @Override
    public final void perform() {
        NamedFlag label2 = this.owner.promo;
        // The null check comes first, so a missing promo flag ends the call before its enabled
        // field is read.
        if (label2 != null && label2.enabled) {
            ArrayList handler = new ArrayList();
            if (!this.owner.promo.label.isEmpty()) {
                handler.add(this.owner.promo.label);
            }
        }
    }

    @Override
    public final void onCreate(Context context) {
    }

    @Override
    public final void onPause(Context context) {
    }

    @Override
    public final void onDestroy(Context context) {
    }
}
