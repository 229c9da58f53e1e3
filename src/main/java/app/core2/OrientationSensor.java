package app.core2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

/**
 * The panorama view's rotation-vector sensor: keeps the device's latest rotation as a 3x3 matrix in the display's
 * coordinates. The view registers it on a handler thread of its own and unregisters it when it stops.
 */
public class OrientationSensor implements SensorEventListener {
    public final SensorManager sensorManager;
    public final Display display;
    public final Object lock = new Object();
    public final float[] rotation = new float[9];
    public final float[] reading = new float[9];
    public boolean hasRotation;
    public OrientationListener listener;
    public LooperHandler handler;

    public OrientationSensor(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(this.reading, event.values);
        int axisX;
        int axisY;
        switch (this.display.getRotation()) {
            case Surface.ROTATION_90:
                axisX = SensorManager.AXIS_Y;
                axisY = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                axisX = SensorManager.AXIS_MINUS_X;
                axisY = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                axisX = SensorManager.AXIS_MINUS_Y;
                axisY = SensorManager.AXIS_X;
                break;
            default:
                axisX = SensorManager.AXIS_X;
                axisY = SensorManager.AXIS_Y;
                break;
        }
        synchronized (this.lock) {
            SensorManager.remapCoordinateSystem(this.reading, axisX, axisY, this.rotation);
            this.hasRotation = true;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Copies the latest rotation into the matrix given; false while the sensor has given none. */
    public final boolean getRotationMatrix(float[] matrix) {
        synchronized (this.lock) {
            if (!this.hasRotation) {
                return false;
            }
            System.arraycopy(this.rotation, 0, matrix, 0, this.rotation.length);
            return true;
        }
    }

    /** Stops the readings and the sensor thread's looper. */
    public final void unregister() {
        LooperHandler handler = this.handler;
        if (handler == null) {
            return;
        }
        this.sensorManager.unregisterListener(this);
        handler.getLooper().quitSafely();
        this.handler = null;
    }
}
