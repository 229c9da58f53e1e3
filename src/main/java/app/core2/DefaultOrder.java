package app.core2;

/** The natural order of comparable values. */
public final class DefaultOrder extends SortOrder {
    public static final DefaultOrder INSTANCE = new DefaultOrder();

    @Override
    public final int compare(Object left, Object right) {
        return ((Comparable) left).compareTo(right);
    }
}
