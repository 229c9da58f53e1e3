/*
 * Observer that, on each change, hands a stored Function1 and the new value to f1_2.b, and that
 * also acts as an s_2.a_2 whose createProgressiveMediaExtractor passes the same target to
 * u_2.a_2.b. Which cast of target is valid depends on the role an instance is used in.
 */
package app.cleaner.mainflow;

import androidx.lifecycle.Observer;

import com.applovin.exoplayer2.callbacks.f1_2;
import com.ixratec.skyclean.normal.MainActivity;
import com.ixratec.skyclean.sky.at.vpn.VpnActivity;
import kotlin.jvm.functions.Function1;

public final class ActivityObserver implements Observer, com.applovin.exoplayer2.h.s_2.a_2 {
    public final int kind;
    /**
     * Holds a Function1 for the Observer role and an l_2 for the extractor role; using an instance
     * in the other role throws ClassCastException.
     */
    public final Object target;

    public ActivityObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final com.applovin.exoplayer2.h.s_2 createProgressiveMediaExtractor() {
        return com.applovin.exoplayer2.h.u_2.a_2.b((com.applovin.exoplayer2.e.l_2) target);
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
