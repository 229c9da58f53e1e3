package app.core2;

import java.util.Set;

/** Case 3 is the signal task over the set of strings; case 0 binds its source's header callback. */
public final class HashHolderFactory implements Provider3 {
    public final Supplier source;
    public final int kind;

    public HashHolderFactory(Supplier source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 3:
                return new StringSetTask((Set) this.source.get());
            default:
                return this.source.get();
        }
    }
}
