/*
 * Collects three integers by calling a reflectively resolved static method with the loader's
 * context, and writes them into the shared AdInfo message under the builder's lock. Both main
 * values are first reset to -1, so if the invocation throws, the message holds -1 rather than
 * earlier results. The third value is written only when present.
 */
package app.core2;

import java.lang.reflect.InvocationTargetException;

public final class AdInfoSettingTask extends ReflectiveSettingTask {

    public AdInfoSettingTask(final RemoteDexLoader remoteDexLoader, AdInfoBuilder settingsSource, final int category) {
        super(
                remoteDexLoader,
                StringTable.MessageBuilder.decode("", ""),
                StringTable.MessageBuilder.decode("", ""),
                settingsSource,
                category,
                5);
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        synchronized (this.builder) {
            this.builder.ensureOwnCopy();
            AdInfo.setFirstValue((AdInfo) this.builder.message, -1);
            this.builder.ensureOwnCopy();
            AdInfo.setSecondValue((AdInfo) this.builder.message, -1);
        }

        // The reflective call runs between the two synchronized blocks, so the builder stays
        // unlocked while the method executes.
        final int[] result = (int[]) method.invoke(null, loader.context);
        synchronized (this.builder) {
            this.builder.ensureOwnCopy();
            // The returned array must hold at least three entries; a shorter one throws after some
            // values are already written.
            AdInfo.setFirstValue((AdInfo) this.builder.message, (long) result[0]);
            this.builder.ensureOwnCopy();
            AdInfo.setSecondValue((AdInfo) this.builder.message, (long) result[1]);

            // Integer.MIN_VALUE marks an absent value
            if (result[2] != Integer.MIN_VALUE) {
                this.builder.ensureOwnCopy();
                AdInfo.setOptionalValue((AdInfo) this.builder.message, (int) result[2]);
            }
        }
    }
}
