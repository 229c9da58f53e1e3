package app.core2;

import android.content.Context;
import android.view.View;

import java.util.Set;

/** What HardwareAccelerationCallable looks at: the ad's context and view, and the names of the signals asked for. */
public class HardwareAccelerationInputs {
    public final Context context;
    public final View view;
    public final Set<String> signals;

    public HardwareAccelerationInputs(Context context, View view, Set<String> signals) {
        this.context = context;
        this.view = view;
        this.signals = signals;
    }
}
