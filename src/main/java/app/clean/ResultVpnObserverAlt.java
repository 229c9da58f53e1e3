/*
 * Observer that passes its Function1 target and each changed value to f1_2.b.
 */
package app.clean;

import com.applovin.exoplayer2.callbacks.f1_2;
import com.ixratec.skyclean.clean.ResultActivity;
import com.ixratec.skyclean.sky.at.vpn.VpnActivity;

public final class ResultVpnObserverAlt implements androidx.lifecycle.Observer {

    public final int type;
    public final kotlin.jvm.functions.Function1 target;

    public ResultVpnObserverAlt(kotlin.jvm.functions.Function1 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // A type of 0 selects the first case and any other value the default. Both branches end in
        // the same call.
        switch (type) {
          case 0:
            int requestCode = ResultActivity.REQUEST_NONE;
            f1_2.b("", "", this.target, value);
            break;
          default:
            int state = VpnActivity.DEFAULT_STATE;
            f1_2.b("", "", this.target, value);
            break;
        }
    }

}
