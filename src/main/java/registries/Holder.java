package registries;

import app.core2.Supplier;
import app.strings.StringDecoder;

/** Supplies the name the signal service's cache-set logger gives one step of its task graph. */
public final class Holder implements Supplier {
    public static final Holder INSTANCE = new Holder();

    @Override
    public final Object get() {
        return StringDecoder.decode("", "");
    }
}
