/*
 * ENABLED is computed once at class load and is true only when MediaUtil.FIRST_VALUE matches one
 * fixed string and SECOND_VALUE matches either of two others.
 */
package app.core2;

import app.strings.StringTable;

public final class CryptoSupport {
    public static final boolean ENABLED;
    static {
        boolean z = false;
        if (StringTable.decode("", "").equals(MediaUtil.FIRST_VALUE)) {
            String secondValue = MediaUtil.SECOND_VALUE;
            if (StringTable.decode("", "").equals(secondValue) || StringTable.decode("", "").equals(secondValue)) {
                z = true;
            }
        }
        ENABLED = z;
    }
}
