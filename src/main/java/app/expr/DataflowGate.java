package app.expr;

import android.net.Uri;

import app.strings.StringDecoder;

/**
 * One of the measurement flags of Play services' flag service (Phenotype) that the app record store reads before
 * writing a record. The service is absent here, so the flag reads its default.
 */
public final class DataflowGate implements Supplier {
    public static final DataflowGate INSTANCE = new DataflowGate();
    public final Supplier delegate = StringDecoder.wrap(new ConfigLoader(new Source()));

    /** Reads the flag, so that its value is loaded before the caller's next check. */
    public static boolean ensureLoaded() {
        return (Boolean) INSTANCE.get().getValue();
    }

    @Override
    public final Source get() {
        return (Source) this.delegate.get();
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
