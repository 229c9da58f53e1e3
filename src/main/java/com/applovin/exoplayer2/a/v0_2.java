package com.applovin.exoplayer2.a;

import androidx.activity.result.c_2;
import androidx.lifecycle.y_2;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;
import com.ixratec.skyclean.normal.MainActivity;
import com.ixratec.skyclean.sky.at.vpn.VpnActivity;

import od.l_2;

import t6.d_2;

public final class v0_2 implements p_2.a_2, u6.b_2.a_2, c_2, i_2.a_2, y_2 {

    public final Object c;

    public v0_2(Object obj) {
        this.c = obj;
    }

    @Override
    public final void releaseOutputBuffer(i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) this.c).a((k_2) buffer);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.P((b_2.a_2) this.c, (b_2) obj);
    }

    @Override
    public final void c(Object obj) {
        l_2 function1 = (l_2) this.c;
        MainActivity.Companion companion = MainActivity.companion;
        f1_2.b("", "", function1, obj);
    }

    @Override
    public final Object b() {
        return ((d_2) this.c).r();
    }

    @Override
    public final void a(Object obj) {
        VpnActivity vpnActivity = (VpnActivity) this.c;
        Boolean bool = (Boolean) obj;
        int state = VpnActivity.DEFAULT_STATE;
        if (bool.booleanValue()) {
            vpnActivity.permissionGranted = true;
        }
    }
}
