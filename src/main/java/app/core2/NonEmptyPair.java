/*
 * Pairs two strings; createChecked builds a pair only when both are non-empty.
 */
package app.core2;

import android.text.TextUtils;

import stringtable.StringDecoder;

public final class NonEmptyPair {
    public final String keyName;
    public final String valueName;

    public NonEmptyPair(String keyName, String valueName) {
        this.keyName = keyName;
        this.valueName = valueName;
    }

    /**
     * Checks keyName first, then valueName, and throws IllegalArgumentException for a null or
     * empty one; the plain constructor does no checks.
     */
    public static NonEmptyPair createChecked(String keyName, String valueName) {
        if (TextUtils.isEmpty(keyName)) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        } else if (!TextUtils.isEmpty(valueName)) {
            return new NonEmptyPair(keyName, valueName);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
    }
}
