package app.core2;

/** Maps an ad's reward item to its amount, the second value its ping URLs carry. */
public final class SecondaryMapper implements Mapper {
    public static final SecondaryMapper INSTANCE = new SecondaryMapper();

    @Override
    public final Object apply(Object obj) {
        return Integer.toString(((JsonParcelable) obj).count);
    }
}
