/*
 * Holds a VERSION_CODE constant that the static initialiser sets to zero.
 */
package app.core2;

public final class Constants4 {
    public static final int VERSION_CODE;

    static {
        VERSION_CODE = 0;
        int initValue = SharedConstants.INIT_VALUE;
    }
}
