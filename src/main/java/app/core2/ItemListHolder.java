package app.core2;

import java.util.List;

public final class ItemListHolder {
    public static final ItemListHolder instance;

    static {
        ListCursor cursor = FixedList.EMPTY_CURSOR;
        instance = new ItemListHolder(ArrayFixedList.EMPTY);
    }

    public ItemListHolder(List list) {
        FixedList.copyOf(list);
    }
}
