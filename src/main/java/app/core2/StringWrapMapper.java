package app.core2;

public final class StringWrapMapper implements Transformer {
    public static final StringWrapMapper INSTANCE = new StringWrapMapper();

    @Override // app.core2.Transformer
    public final Object apply(Object obj) {
        String str = (String) obj;
        if (str == null) {
            return null;
        }
        return new ElementWrapper(str, 1);
    }
}
