/*
 * A reflective task that calls a static method with the loader's context and enabled flag. It then
 * writes the returned long as the timestamp of the shared AdInfo builder's message.
 */
package app.core2;

import java.lang.reflect.InvocationTargetException;

public final class TimestampUpdater extends ReflectiveSettingTask {
    public final boolean enabled;

    public TimestampUpdater(RemoteDexLoader remoteDexLoader, AdInfoBuilder adInfoBuilder, int index) {
        super(remoteDexLoader, StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""), adInfoBuilder, index, 61);
        this.enabled = remoteDexLoader.enabled;
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        long longValue = (Long) method.invoke((Object) null, new Object[]{loader.context, Boolean.valueOf(this.enabled)});
        // Holding the builder's lock keeps ensureOwnCopy and the write together with respect to
        // other code that locks the same builder.
        synchronized (this.builder) {
            this.builder.ensureOwnCopy();
            AdInfo.setTimestamp((AdInfo) this.builder.message, longValue);
        }
    }
}
