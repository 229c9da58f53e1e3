// Stand-in for the AppLovin SDK's shake detector under its obfuscated name com.applovin.impl.sdk.utils.j_2, which the
// first commit does not hold: follows the accelerometer once started (a()) and tells its listener when a shake starts
// (d()) and ends (e()).
package com.applovin.impl.sdk.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.applovin.impl.sdk.n_2;

public class j_2 implements SensorEventListener {

    /** Told when a shake starts and ends. */
    public interface a_2 {
        void d();

        void e();
    }

    /** The acceleration, beyond gravity, that counts as a shake (m/s²). */
    private static final float SHAKE_THRESHOLD = 13f;

    private final n_2 sdk;
    private final a_2 listener;
    private boolean shaking;

    public j_2(final n_2 sdk, final a_2 listener) {
        this.sdk = sdk;
        this.listener = listener;
    }

    /** Starts following the accelerometer. */
    public void a() {
        final SensorManager sensorManager = (SensorManager) n_2.x().getSystemService(Context.SENSOR_SERVICE);
        final Sensor accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        final float x = event.values[0];
        final float y = event.values[1];
        final float z = event.values[2];
        final double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        if (!shaking && acceleration > SHAKE_THRESHOLD) {
            shaking = true;
            listener.d();
        } else if (shaking && acceleration < SHAKE_THRESHOLD / 2) {
            shaking = false;
            listener.e();
        }
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }
}
