package app.core2;

import app.util.MessageBuilder;

import java.lang.reflect.InvocationTargetException;

public final class ElapsedTimeUpdater extends ReflectiveSettingTask {
    public static volatile Long cachedId;
    public static final Object lock = new Object();

    @Override
    public final void applyUpdate() throws IllegalAccessException, InvocationTargetException {
        if (cachedId == null) {
            synchronized (lock) {
                if (cachedId == null) {
                    cachedId = (Long) targetMethod.invoke(null);
                }
            }
        }
        synchronized (this.resultBuilder) {
            ProtoBuilder builder = this.resultBuilder;
            long value = cachedId.longValue();
            builder.copyOnWrite();
            AdInfo.setElapsedTime((AdInfo) builder.instance, value);
        }
    }

    public ElapsedTimeUpdater(RemoteDexLoader remoteDexLoader, AdInfoBuilder adInfoBuilder, int i) {
        super(remoteDexLoader, MessageBuilder.resolve("", ""), MessageBuilder.resolve("", ""), adInfoBuilder, i, 33);
    }
}
