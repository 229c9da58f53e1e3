/*
 * Adapts an observer to a stored Function1: each change notification passes the target and the new
 * value to f1_2.b.
 */
package app.clean;

import com.applovin.exoplayer2.callbacks.f1_2;
import com.ixratec.skyclean.clean.CleanGroupActivity;
import com.ixratec.skyclean.sky.at.picture.PictureActivity;

public final class CleanPictureObserverAlt implements androidx.lifecycle.Observer {

    public final int type;
    public final kotlin.jvm.functions.Function1 target;

    public CleanPictureObserverAlt(kotlin.jvm.functions.Function1 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // A type of 0 takes the first case and every other value the default. Both branches end in
        // the same call.
        switch (type) {
          case 0:
            int requestCode = CleanGroupActivity.START_INDEX;
            f1_2.b("", "", this.target, value);
            break;
          default:
            int requestCode2 = PictureActivity.defaultMode;
            f1_2.b("", "", this.target, value);
            break;
        }
    }

}
