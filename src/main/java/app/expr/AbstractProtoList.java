package app.expr;

import java.util.AbstractList;

/** The base of the repeated-field lists: they change until made immutable. */
public abstract class AbstractProtoList extends AbstractList implements ProtoList2 {
    public boolean isMutable = true;

    @Override
    public final boolean isMutable() {
        return this.isMutable;
    }

    @Override
    public final void makeImmutable() {
        this.isMutable = false;
    }

    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
