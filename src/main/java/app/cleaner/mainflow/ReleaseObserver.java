/*
 * Observer with the same kind-switched onChanged as ActivityObserver, also usable as a
 * Guard.Section whose run resets the state of the Worker held in target. Target must be a
 * Function1 for onChanged and a Worker for run, so each instance is valid in only one of these
 * roles.
 */
package app.cleaner.mainflow;

import androidx.lifecycle.Observer;

import com.applovin.exoplayer2.callbacks.f1_2;
import com.ixratec.skyclean.normal.MainActivity;
import com.ixratec.skyclean.sky.at.vpn.VpnActivity;
import kotlin.jvm.functions.Function1;
import locking.Guard;
import work.Worker;

public final class ReleaseObserver implements Observer, Guard.Section {
    public final int kind;
    public final Object target;

    public ReleaseObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Produces no result, hence the null return; a target that is not a Worker throws
     * ClassCastException here.
     */
    @Override
    public final Object run() {
        ((Worker) target).state.reset();
        return null;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind 0 serves MainActivity, any other value VpnActivity
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) target;
                MainActivity.Companion companion = MainActivity.companion;
                f1_2.b("" ,"" ,callback, obj);
                return;
            }
            default: {
                Function1 callback = (Function1) target;
                int state = VpnActivity.DEFAULT_STATE;
                f1_2.b("" ,"" ,callback, obj);
                return;
            }
        }
    }
}
