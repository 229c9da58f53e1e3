package app.core2;

import android.os.Bundle;

import app.strings.MessageBuilder;

/** Whether the ad's view or activity draws hardware-accelerated, written into the signal bundle when known. */
public class HardwareAccelerationSignal implements ValueWriter {
    public final Boolean accelerated;

    public HardwareAccelerationSignal(Boolean accelerated) {
        this.accelerated = accelerated;
    }

    @Override
    public final void write(Object bundle) {
        if (this.accelerated != null) {
            ((Bundle) bundle).putBoolean(MessageBuilder.decode("", ""), this.accelerated.booleanValue());
        }
    }
}
