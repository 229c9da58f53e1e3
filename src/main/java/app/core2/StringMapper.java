/*
 * Mapper that passes null through and wraps any other String in a new JsonFieldWriter built with
 * 1; a non-String input throws ClassCastException.
 */
package app.core2;

public final class StringMapper implements Mapper {
    public static final StringMapper INSTANCE = new StringMapper();

    @Override // app.core2.Mapper
    public final Object apply(Object obj) {
        String str = (String) obj;
        if (str == null) {
            return null;
        }
        return new JsonFieldWriter(str, 1);
    }
}
