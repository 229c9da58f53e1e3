package app.core2;

import app.util.MessageBuilder;

import java.lang.reflect.InvocationTargetException;

public final class ElapsedTimeUpdater extends ReflectiveSettingTask {
    public static volatile Long cachedId;
    public static final Object lock = new Object();

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        if (cachedId == null) {
            synchronized (lock) {
                if (cachedId == null) {
                    cachedId = (Long) method.invoke(null);
                }
            }
        }
        synchronized (this.builder) {
            app.core2.MessageBuilder builder = this.builder;
            long value = cachedId.longValue();
            builder.ensureOwnCopy();
            AdInfo.setElapsedTime((AdInfo) builder.message, value);
        }
    }

    public ElapsedTimeUpdater(RemoteDexLoader remoteDexLoader, AdInfoBuilder adInfoBuilder, int i) {
        super(remoteDexLoader, MessageBuilder.resolve("", ""), MessageBuilder.resolve("", ""), adInfoBuilder, i, 33);
    }
}
