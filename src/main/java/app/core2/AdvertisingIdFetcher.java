/*
 * Calls a reflectively resolved static method and writes the returned string as the advertising id
 * on the AdInfo builder it shares with the superclass.
 */
package app.core2;

import java.lang.reflect.InvocationTargetException;

public final class AdvertisingIdFetcher extends ReflectiveSettingTask {
    public AdvertisingIdFetcher(RemoteDexLoader remoteDexLoader, AdInfoBuilder adInfoBuilder, int i) {
        super(remoteDexLoader, StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""), adInfoBuilder, i, 89);
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // A null receiver makes this a static call; a non-String result fails the cast.
        String str = (String) this.method.invoke(null);
        // Holding the builder's lock keeps this write apart from other tasks; ensureOwnCopy runs
        // before the message is changed.
        synchronized (this.builder) {
            MessageBuilder protoBuilder = this.builder;
            protoBuilder.ensureOwnCopy();
            AdInfo.setAdvertisingId((AdInfo) protoBuilder.message, str);
        }
    }
}
