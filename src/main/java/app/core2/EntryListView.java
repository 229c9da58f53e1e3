package app.core2;

/** The list view of an EntrySetView: its entries, in their array's order. */
public final class EntryListView extends ImmutableList {
    public final EntrySetView entrySet;

    public EntryListView(EntrySetView entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, entrySet.size);
        return entrySet.entries[index];
    }

    @Override
    public int size() {
        return entrySet.size;
    }

    @Override
    public boolean isPartialView() {
        return true;
    }
}
