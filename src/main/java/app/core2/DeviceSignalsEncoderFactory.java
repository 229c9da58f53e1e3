package app.core2;

import android.content.Context;

/** Makes the encoder of a device's signals: the context and the device info it encodes. */
public class DeviceSignalsEncoderFactory {
    public final Context context;
    public final DeviceInfo deviceInfo;

    public DeviceSignalsEncoderFactory(Context context, DeviceInfo deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
    }
}
