/*
 * Immutable name-and-value pair implementing Key that rejects a null for either part with a
 * NullPointerException. Equality goes through Key's getters, so it compares by content against any
 * Key.
 */
package app.component;

import com.applovin.exoplayer2.e.e.h_2;

import javax.annotation.Nonnull;

import strings.StringDecoder;

public final class ComponentKey extends Key {
    public final String name;
    public final String value;

    public ComponentKey(String name, String value) {
        super();
        // name is checked first, so when both arguments are null it is the name failure that is
        // thrown.
        if(name == null) {
        }
        else {
            this.name = name;
            if(value == null) {
            }
            else {
                this.value = value;
                return;
            }

            throw new NullPointerException(StringDecoder.decode("", ""));
        }

        throw new NullPointerException(StringDecoder.decode("", ""));
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if(this == (obj)) {
        }
        else if(obj instanceof Key) {
            Key other = (Key) obj;
            // Uses the other object's getName and getValue rather than its fields, so a different
            // Key subtype with the same pair also counts as equal.
            if(!this.name.equals(other.getName()) || !this.value.equals(other.getValue())) {
                result = false;
            }
        }
        else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // The * binds tighter than ^, so this computes ((nameHash ^ 1000003) * 1000003) ^
        // valueHash, and the product wraps on int overflow.
        return (this.name.hashCode() ^ 1000003) * 1000003 ^ this.value.hashCode();
    }

    @Override
    @Nonnull
    public final String getName() {
        return this.name;
    }

    @Override
    @Nonnull
    public final String getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        androidx.activity.result.a_2.c(builder, this.name, "", "");
        return h_2.c(builder, this.value, "", "");
    }
}
