/*
 * Caches the index where the entry's key was last found. It finds the key again through indexOf
 * whenever that index is -1, is past the map's size, or now holds a different key.
 */
package app.core2;

import java.util.AbstractMap;
import java.util.Objects;

/** An entry of an {@link ItemSource}: its key, and its value looked up again if the entry has moved. */
public final class ItemCursor extends AbstractMap.SimpleEntry {
    private final ItemSource map;
    private int lastKnownIndex;

    public ItemCursor(ItemSource map, int index) {
        // The key is read once, here. The base entry's value slot stays null, because getValue and
        // setValue always go to the map.
        super(ItemSource.entryAt(map, index), null);
        this.map = map;
        this.lastKnownIndex = index;
    }

    private void updateLastKnownIndex() {
        if (lastKnownIndex == -1 || lastKnownIndex >= map.size
                || !Objects.equals(getKey(), ItemSource.entryAt(map, lastKnownIndex))) {
            lastKnownIndex = map.indexOf(getKey());
        }
    }

    @Override
    public Object getValue() {
        updateLastKnownIndex();
        // A key that is no longer in the map reads as null instead of failing.
        return lastKnownIndex == -1 ? null : map.valueAt(lastKnownIndex);
    }

    @Override
    public Object setValue(Object value) {
        updateLastKnownIndex();
        // If the key has gone, setValue puts it back into the map and reports no old value.
        if (lastKnownIndex == -1) {
            map.put(getKey(), value);
            return null;
        }
        Object old = map.valueAt(lastKnownIndex);
        map.setValueAt(lastKnownIndex, value);
        return old;
    }
}
