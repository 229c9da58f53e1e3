package app.core2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to one motion sensor for the SensorStateManager, which registers as its callback and unregisters it when
 * the sensor mode changes. No caller gives gesture thresholds, so readings are not turned into gestures.
 */
public abstract class MotionSensorListener implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public SensorCallbacks callback;
    public boolean registered;

    protected MotionSensorListener(Context context, int sensorType) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(sensorType);
    }

    /** Registers for the sensor's readings unless registered already or the device has no such sensor. */
    public final synchronized void start() {
        if (registered || sensorManager == null || sensor == null) {
            return;
        }
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        registered = true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
