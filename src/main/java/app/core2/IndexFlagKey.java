/*
 * Value key made of an int index and a boolean flag, equal only to another IndexFlagKey with the
 * same two values.
 */
package app.core2;

public final class IndexFlagKey {
    public final int index;
    public final boolean flag;

    public IndexFlagKey(int index, boolean flag) {
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class<?> clazz = object.getClass();
            // Comparing exact classes rather than using instanceof keeps equals symmetric.
            if (IndexFlagKey.class == clazz) {
                IndexFlagKey other = (IndexFlagKey) object;
                if (this.index == other.index && this.flag == other.flag) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is index times 31 plus the flag bit. For example, index 2 with true gives 63,
        // so equal keys hash alike.
        return this.index * 31 + (this.flag ? 1 : 0);
    }
}
