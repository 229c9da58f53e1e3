/*
 * Lookup key that combines a class with key-id bytes. Two keys are equal when both parts are
 * equal.
 */
package app.core2;

import java.util.Arrays;

import app.remote2.TextJoiner;

public final class TypeKey {
    public final Class type;
    public final KeyIdBytes bytes;

    public TypeKey(Class cls, KeyIdBytes bytes) {
        this.type = cls;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof TypeKey)) {
            return false;
        }
        TypeKey entry = (TypeKey) obj;
        if (entry.type.equals(this.type) && entry.bytes.equals(this.bytes)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode covers the same two fields that equals compares, so equal keys hash
        // alike.
        return Arrays.hashCode(new Object[]{this.type, this.bytes});
    }

    @Override
    public final String toString() {
        String simpleName = this.type.getSimpleName();
        // String.valueOf prints "null" if bytes is null instead of throwing.
        String s = String.valueOf(this.bytes);
        return TextJoiner.join("", "", android.support.v4.media.session.c_2.c(simpleName), s);
    }
}
