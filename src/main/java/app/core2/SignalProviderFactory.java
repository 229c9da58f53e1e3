package app.core2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The device's motion sensor as a signal source: while started, it keeps the accelerometer's latest reading, which the
 * touch collector takes with the ad's view when a click signal is made.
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

    /** The latest reading (null when none came) and stops listening until started again. */
    public final synchronized float[] takeReading() {
        if (listening) {
            sensorManager.unregisterListener(this);
            listening = false;
        }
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
