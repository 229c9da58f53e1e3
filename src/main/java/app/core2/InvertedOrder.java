package app.core2;

/** The reverse of the natural order of comparable values. */
public final class InvertedOrder extends SortOrder {
    public static final InvertedOrder INSTANCE = new InvertedOrder();

    @Override
    public final int compare(Object left, Object right) {
        return ((Comparable) right).compareTo(left);
    }
}
