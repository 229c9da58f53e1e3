package app.core2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The device's motion sensor as a signal source: while started (the touch collector starts it while the ad's view is
 * on screen), it keeps the accelerometer's latest reading, which the touch collector takes into a click signal.
 */
public final class SignalProviderFactory implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public float[] latestReading;
    public boolean listening;

    public SignalProviderFactory(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /** Starts listening unless already listening or the device has no such sensor. */
    public final synchronized void start() {
        if (listening || sensor == null) {
            return;
        }
        listening = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /** Stops listening until started again. */
    public final synchronized void stop() {
        if (listening) {
            sensorManager.unregisterListener(this);
            listening = false;
        }
    }

    /** The latest reading; null while none came. */
    public final synchronized float[] getLatestReading() {
        return latestReading;
    }

    @Override
    public final synchronized void onSensorChanged(SensorEvent event) {
        latestReading = event.values.clone();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
