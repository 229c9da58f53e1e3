/*
 * Exposes one shared instance, built in the static initializer from ImmutableList's empty list;
 * the constructor passes its list through ImmutableList.copyOf.
 */
package app.core2;

import java.util.List;

public final class ItemListHolder {
    public static final ItemListHolder instance;

    static {
        PartitionRange cursor = ImmutableList.EMPTY_RANGE;
        instance = new ItemListHolder(ImmutableList.EMPTY_LIST);
    }

    public ItemListHolder(List list) {
        ImmutableList.copyOf(list);
    }
}
