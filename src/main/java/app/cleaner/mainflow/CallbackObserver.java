/*
 * Observer holding a single Function1 that, on every change, passes it together with the new value
 * to f1_2.b, with no kind switch and no second role.
 */
package app.cleaner.mainflow;

import androidx.lifecycle.Observer;

import com.applovin.exoplayer2.callbacks.f1_2;
import com.ixratec.skyclean.normal.MainActivity;
import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 callback = this.callback;
        MainActivity.Companion companion = MainActivity.companion;
        f1_2.b("" ,"" ,callback, obj);
    }
}
