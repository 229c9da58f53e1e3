/*
 * Immutable pair of strings exposed as a key/value entry, with right as the key and left as the
 * value. equals accepts any ValueHolder and compares key and value by null-safe equality, so a
 * pair can equal another ValueHolder kind that holds the same key and value.
 */
package app.core2;

import text.StringDecoder;

public final class StringPair3 extends ValueHolder {
    public final String left;
    public final String right;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ValueHolder) {
            ValueHolder entry = (ValueHolder) obj;
            String left = this.left;
            if (left == null ? entry.getValue() == null : left.equals(entry.getValue())) {
                String right = this.right;
                if (right == null ? entry.getKey() == null : right.equals(entry.getKey())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String left = this.left;
        int hashCode = left == null ? 0 : left.hashCode();
        String right = this.right;
        // Mixes left's hash and then right's with multiplier 1000003 and XOR; a null side counts
        // as 0, and the order matters, so swapping left and right usually changes the hash.
        return ((hashCode ^ 1000003) * 1000003) ^ (right != null ? right.hashCode() : 0);
    }

    public StringPair3(String left, String right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final String getKey() {
        return this.right;
    }

    @Override
    public final String getValue() {
        return this.left;
    }

    @Override
    public final String toString() {
        String left = this.left;
        String right = this.right;
        return StringDecoder.decode("", "") + left
                + StringDecoder.decode("", "") + right + StringDecoder.decode("", "");
    }
}
