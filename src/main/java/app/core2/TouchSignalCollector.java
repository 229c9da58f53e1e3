package app.core2;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import strings.MessageBuilder;

/**
 * Follows the view an ad registers for its click signal: while that view is attached to a window the motion sensor
 * listens; the click signal takes the view's place on screen and the sensor's latest reading.
 */
public final class TouchSignalCollector implements View.OnAttachStateChangeListener {
    public final Context context;
    public final SignalProviderFactory sensorSource;
    public WeakReference viewRef = new WeakReference(null);

    public TouchSignalCollector(Context context, SignalProviderFactory sensorSource) {
        this.context = context;
        this.sensorSource = sensorSource;
    }

    public final synchronized void registerView(View view) {
        View previous = (View) viewRef.get();
        if (previous != null) {
            previous.removeOnAttachStateChangeListener(this);
        }
        viewRef = new WeakReference(view);
        view.addOnAttachStateChangeListener(this);
        if (view.isAttachedToWindow()) {
            sensorSource.start();
        } else {
            sensorSource.stop();
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        sensorSource.start();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        sensorSource.stop();
    }

    /** The registered view's place on screen (when it is still there) and the sensor's latest reading. */
    public final synchronized HashMap latestValue() {
        HashMap value = new HashMap();
        View view = (View) viewRef.get();
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            value.put(MessageBuilder.build("", ""), location);
        }
        value.put(MessageBuilder.build("", ""), sensorSource.getLatestReading());
        return value;
    }
}
