/*
 * Reads a boolean setting through a reflectively loaded static method and records the outcome as a
 * state code on the shared AdInfo builder. State 3 is written before the call, and a successful
 * read replaces it with 1 or 2.
 */
package app.core2;

import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;

public final class LimitAdTrackingTask extends ReflectiveSettingTask {
    public LimitAdTrackingTask(RemoteDexLoader modulePool, AdInfoBuilder adInfoHandle, int requestId) {
        super(modulePool,
                StringTable.MessageBuilder.decode("",
                ""),
                StringTable.MessageBuilder.decode("", ""), adInfoHandle, requestId,
                49);
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // Stays at 3 when the setting cannot be read.
        synchronized (this.builder) {
            // Each write takes the builder's lock and calls ensureOwnCopy before changing the
            // message.
            this.builder.ensureOwnCopy();
            AdInfo.setSettingState((AdInfo) this.builder.message, 3);
        }
        try {
            boolean enabled = (Boolean) this.method.invoke(null, loader.context);
            synchronized (this.builder) {
                this.builder.ensureOwnCopy();
                // A true result maps to 2 and a false result maps to 1.
                AdInfo.setSettingState((AdInfo) this.builder.message, true != enabled ? 1 : 2);
            }
        } catch (InvocationTargetException e) {
            // Any other failure propagates to the caller, with state 3 already written.
            if (!(e.getTargetException() instanceof Settings.SettingNotFoundException)) {
                throw e;
            }
        }
    }
}
