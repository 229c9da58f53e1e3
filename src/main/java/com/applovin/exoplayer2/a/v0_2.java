/*
 * One stored object backs five callbacks, each casting it to its own type: buffer release to an
 * i.d_2 decoder, event forwarding to a_2.P, LiveData values passed with a Function1 to f1_2.b, a
 * deferred call to r on a t6.d_2, and a permission result for a VpnActivity.
 */
package com.applovin.exoplayer2.a;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.callbacks.f1_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;
import com.ixratec.skyclean.normal.MainActivity;
import com.ixratec.skyclean.sky.at.vpn.VpnActivity;

import kotlin.jvm.functions.Function1;

import t6.d_2;

public final class v0_2 implements p_2.a_2, u6.b_2.a_2, ActivityResultCallback, i_2.a_2, Observer {

    public final Object c;

    public v0_2(Object obj) {
        this.c = obj;
    }

    /**
     * The released buffer is cast to k_2, so only buffers of that type can be released through
     * this callback.
     */
    @Override
    public final void releaseOutputBuffer(i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) this.c).a((k_2) buffer);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.P((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = (Function1) this.c;
        MainActivity.Companion companion = MainActivity.companion;
        f1_2.b("", "", function1, obj);
    }

    @Override
    public final Object b() {
        return ((d_2) this.c).r();
    }

    @Override
    public final void onActivityResult(Object obj) {
        VpnActivity vpnActivity = (VpnActivity) this.c;
        Boolean bool = (Boolean) obj;
        int state = VpnActivity.DEFAULT_STATE;
        // Only a true result sets the flag; a false result leaves an earlier grant in place rather
        // than clearing it.
        if (bool.booleanValue()) {
            vpnActivity.permissionGranted = true;
        }
    }
}
