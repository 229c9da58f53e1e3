/*
 * Maps like StringMapper: null maps to null, and any other String becomes a new JsonFieldWriter
 * built with 1.
 */
package app.core2;

public final class StringWrapMapper implements Mapper {
    public static final StringWrapMapper INSTANCE = new StringWrapMapper();

    @Override // app.core2.Mapper
    public final Object apply(Object obj) {
        String str = (String) obj;
        if (str == null) {
            return null;
        }
        return new JsonFieldWriter(str, 1);
    }
}
