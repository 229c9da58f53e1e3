/*
 * Key pairing an object, compared by reference, with an int index.
 */
package app.expr;

public final class IdentityIntKey {
    public final Object identity;
    public final int index;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityIntKey)) {
            return false;
        }
        IdentityIntKey key = (IdentityIntKey) obj;
        if (this.identity == key.identity && this.index == key.index) {
            return true;
        }
        return false;
    }

    public IdentityIntKey(Object identity, int index) {
        this.identity = identity;
        this.index = index;
    }

    @Override
    public final int hashCode() {
        // Uses the identity hash to match the reference comparison in equals. For example,
        // identity hash 2 and index 5 give 2 * 65535 + 5 = 131075; larger products wrap on
        // overflow.
        return (System.identityHashCode(this.identity) * 65535) + this.index;
    }
}
