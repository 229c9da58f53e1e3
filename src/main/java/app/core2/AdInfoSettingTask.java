package app.core2;

import java.lang.reflect.InvocationTargetException;

public final class AdInfoSettingTask extends ReflectiveSettingTask {

    public AdInfoSettingTask(final RemoteDexLoader remoteDexLoader, SettingsSource settingsSource, final int category) {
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
        this.builder.ensureMutable();
        AdInfo.setFirstValue((AdInfo) this.builder.instance, -1);
        this.builder.ensureMutable();
        AdInfo.setSecondValue((AdInfo) this.builder.instance, -1);

        final int[] result = (int[]) method.invoke(null, loader.context);
        synchronized (this.builder) {
            this.builder.ensureMutable();
            AdInfo.setFirstValue((AdInfo) this.builder.instance, (long) result[0]);
            this.builder.ensureMutable();
            AdInfo.setSecondValue((AdInfo) this.builder.instance, (long) result[1]);

            // Integer.MIN_VALUE marks an absent value
            if (result[2] != Integer.MIN_VALUE) {
                this.builder.ensureMutable();
                AdInfo.setOptionalValue((AdInfo) this.builder.instance, (int) result[2]);
            }
        }
    }
}
