package app.expr;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A configuration flag with its default. The overrides come from the configuration service of Play services,
 * which this build doesn't have, so a flag reads as its default; a content change still drops what was read.
 */
public abstract class FlagValue {
    public static final AtomicInteger version = new AtomicInteger();
    public static final Object lock = new Object();
    public static volatile FlagContext current;
    public final FlagBuilder factory;
    public final String name;
    public final Object defaultValue;
    public volatile int readVersion = -1;
    public volatile Object value;

    public FlagValue(FlagBuilder factory, String name, Object defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public abstract Object convert(Object value);

    public static void handleContentChange() {
        version.incrementAndGet();
    }

    public final String getKey() {
        return this.name;
    }

    public final Object get() {
        int current = version.get();
        if (this.readVersion < current) {
            synchronized (this) {
                if (this.readVersion < current) {
                    this.value = this.defaultValue;
                    this.readVersion = current;
                }
            }
        }
        return this.value;
    }
}
