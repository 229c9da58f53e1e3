package app.core2;

import android.content.Context;
import android.hardware.Sensor;

/** The gyroscope listener of the SensorStateManager's first sensor mode. */
public class GyroscopeListener extends MotionSensorListener {
    public GyroscopeListener(Context context) {
        super(context, Sensor.TYPE_GYROSCOPE);
    }
}
