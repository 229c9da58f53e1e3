package app.expr;

import android.net.Uri;

import app.strings.StringDecoder;

/**
 * One of the measurement flags of Play services' flag service (Phenotype) that the consent code reads. The service
 * is absent here, so the flag reads its default.
 */
public final class ConsentFlags implements Supplier {
    public static final ConsentFlags INSTANCE = new ConsentFlags();
    public final Supplier delegate = StringDecoder.wrap(new ConfigLoader(new Source()));

    /** Reads the flag, so that its value is loaded before the caller's next check. */
    public static boolean refresh() {
        return (Boolean) INSTANCE.current().getValue();
    }

    public final Source current() {
        return (Source) this.delegate.get();
    }

    @Override
    public final Object get() {
        return current();
    }

    public static final class Source {
        public static final BooleanFlag5 FLAG;

        static {
            Uri uri = UriCache.getCachedUri();
            FLAG = (BooleanFlag5) new FlagBuilder(uri, true, true).createFlag(StringDecoder.decode("", ""), true);
        }

        public final Object getValue() {
            return FLAG.get();
        }
    }
}
