/*
 * Wrapper whose equality and hash come only from key, so instances with equal keys match in hash
 * collections whatever their flags or store hold.
 */
package app.core2;

public final class Keyed {
    public boolean flagA;
    public boolean flagB;
    public final Object key;
    public ObjectStore store = new ObjectStore();

    public Keyed(Object obj) {
        this.key = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal. A null key throws
        // NullPointerException here and in hashCode.
        return obj != null && Keyed.class == obj.getClass() && this.key.equals(((Keyed) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
