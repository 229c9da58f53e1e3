// Stand-in for a class of AndroidX Lifecycle under its minified name (androidx.lifecycle.h): its nested a is the
// step run when a saved-state owner is recreated, to put its saved view-model handles back; the app keeps no
// such handles, so there is nothing to put back.
package androidx.lifecycle;

import app.restore.StateOwner;
import app.restore.StateRegistry;

public final class h_2 {
    private h_2() {
    }

    public static final class a_2 implements StateRegistry.OnRecreateListener {
        public a_2() {
        }

        @Override
        public void onRecreate(StateOwner owner) {
        }
    }
}
