/*
 * Reports whether hardware acceleration is on, wrapped in a HardwareAccelerationSignal, using
 * either the view or the hosting Activity. Each check runs only when its remote flag is on and the
 * requested signals contain the matching key. The view check is tried first and wins when it
 * applies. A signal holding null means no answer was found.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Window;

import app.remote2.AdSdk;
import app.strings.MessageBuilder;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class HardwareAccelerationCallable implements Callable {
    public final HardwareAccelerationInputs inputs;

    public HardwareAccelerationCallable(HardwareAccelerationInputs inputs) {
        this.inputs = inputs;
    }

    @Override
    public final Object call() {
        HardwareAccelerationInputs inputs = this.inputs;
        // Fails fast with NullPointerException if inputs is null.
        Objects.requireNonNull(inputs);
        if (((Boolean) AdSdk.instance.flags.get(ConstantTable.VIEW_HARDWARE_ACCELERATION_ENABLED)).booleanValue()
                && inputs.view != null && inputs.signals.contains(MessageBuilder.decode("", ""))) {
            return new HardwareAccelerationSignal(Boolean.valueOf(inputs.view.isHardwareAccelerated()));
        }
        if (((Boolean) AdSdk.instance.flags.get(ConstantTable.ACTIVITY_HARDWARE_ACCELERATION_ENABLED)).booleanValue()) {
            if (inputs.signals.contains(MessageBuilder.decode("", ""))) {
                Context context = inputs.context;
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    Window window = activity.getWindow();
                    // FLAG_HARDWARE_ACCELERATED on the window, else the activity's manifest flag
                    if (window == null || (window.getAttributes().flags & 16777216) == 0) {
                        Boolean bool = null;
                        try {
                            // Bit 512 of ActivityInfo flags is the manifest's
                            // hardware-acceleration flag. If the component is not found, the
                            // signal carries null.
                            bool = Boolean.valueOf((activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).flags & 512) != 0);
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                        return new HardwareAccelerationSignal(bool);
                    }
                    // A window flagged as accelerated counts as on, regardless of the manifest.
                    return new HardwareAccelerationSignal(Boolean.TRUE);
                }
            }
        }
        // Reached when the flags are off, the signal was not requested, or the context is not an
        // Activity.
        return new HardwareAccelerationSignal(null);
    }
}
