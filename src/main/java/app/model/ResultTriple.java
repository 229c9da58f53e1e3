/*
 * Groups a book, an OS version and a device description into one immutable TripleBase value. The
 * parts are stored as given and are compared and hashed in first, second, third order, delegating
 * to each part's own equals and hashCode.
 */
package app.model;

import text.StringResolver;

public final class ResultTriple extends TripleBase {

    public final TripleBase.BookBase first;
    public final TripleBase.OsBase second;
    public final TripleBase.DeviceBase third;

    public ResultTriple(
            TripleBase.BookBase first,
            TripleBase.OsBase second,
            TripleBase.DeviceBase third
    ) {
        // No null checks are made here, yet equals and hashCode call methods on all three fields,
        // so callers must pass non-null parts.
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public TripleBase.BookBase getFirst() {
        return this.first;
    }

    @Override
    public TripleBase.OsBase getSecond() {
        return this.second;
    }

    @Override
    public TripleBase.DeviceBase getThird() {
        return this.third;
    }

    @Override
    public final String toString() {
        // Each part contributes its own toString between resolved separator pieces.
        return StringResolver.resolve("", "") + first
                + StringResolver.resolve("", "") + second
                + StringResolver.resolve("", "") + third + StringResolver.resolve("", "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TripleBase) {
            TripleBase that = (TripleBase) obj;
            return this.first.equals(that.getFirst())
                    && this.second.equals(that.getSecond())
                    && this.third.equals(that.getThird());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1000003;
        h ^= this.first.hashCode();
        h *= 1000003;
        h ^= this.second.hashCode();
        h *= 1000003;
        h ^= this.third.hashCode();
        return h;
    }
}
