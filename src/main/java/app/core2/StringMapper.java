package app.core2;

public final class StringMapper implements Transformer {
    public static final StringMapper INSTANCE = new StringMapper();

    @Override // app.core2.Transformer
    public final Object apply(Object obj) {
        String str = (String) obj;
        if (str == null) {
            return null;
        }
        return new StringValue(str, 1);
    }
}
