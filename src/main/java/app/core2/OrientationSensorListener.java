package app.core2;

import android.content.Context;
import android.hardware.Sensor;

/** The device-orientation listener of the SensorStateManager's second sensor mode. */
public class OrientationSensorListener extends MotionSensorListener {
    public OrientationSensorListener(Context context) {
        super(context, Sensor.TYPE_ROTATION_VECTOR);
    }
}
