// Stand-in for Play services' argument checks (minified to v7.m_2): e checks that a string is neither null nor empty.
package v7;

import android.text.TextUtils;

public final class m_2 {
    private m_2() {
    }

    public static String e(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
