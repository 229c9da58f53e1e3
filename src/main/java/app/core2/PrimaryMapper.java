package app.core2;

/** Maps an ad's reward item to its type, the first value its ping URLs carry. */
public final class PrimaryMapper implements Mapper {
    public static final PrimaryMapper INSTANCE = new PrimaryMapper();

    @Override
    public final Object apply(Object obj) {
        return ((JsonParcelable) obj).label;
    }
}
