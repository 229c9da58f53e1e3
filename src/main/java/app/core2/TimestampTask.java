/*
 * Reads a long through the superclass's reflected method and stores it as the timestamp in the
 * shared AdInfo builder. When elapsedOffset is nonzero, it also stores value minus offset as the
 * delta and the offset itself as the base.
 */
package app.core2;

import java.lang.reflect.InvocationTargetException;

public final class TimestampTask extends ReflectiveSettingTask {
    public final long elapsedOffset;

    public TimestampTask(RemoteDexLoader wifiManager, AdInfoBuilder settingBuilder, long elapsedOffset, int i) {
        super(wifiManager, StringTable.Decoder.decode("", ""), StringTable.Decoder.decode("", ""), settingBuilder, i, 25);
        this.elapsedOffset = elapsedOffset;
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // invoke(null) needs a static method. A null result would throw NullPointerException when
        // unboxed.
        long value = ((Long) method.invoke(null)).longValue();
        // Holding the builder's monitor stops writes from other tasks that share this builder from
        // interleaving.
        synchronized (this.builder) {
            MessageBuilder settingsProto = this.builder;
            settingsProto.ensureOwnCopy();
            AdInfo.setTimestamp((AdInfo) settingsProto.message, value);
            long elapsed = this.elapsedOffset;
            // Zero means no offset. For example, value 5000 with offset 1200 gives delta 3800 and
            // base 1200.
            if (elapsed != 0) {
                MessageBuilder settingsProto2 = this.builder;
                settingsProto2.ensureOwnCopy();
                AdInfo.setTimestampDelta((AdInfo) settingsProto2.message, value - elapsed);
                MessageBuilder settingsProto3 = this.builder;
                long offset = this.elapsedOffset;
                settingsProto3.ensureOwnCopy();
                AdInfo.setTimestampBase((AdInfo) settingsProto3.message, offset);
            }
        }
    }
}
