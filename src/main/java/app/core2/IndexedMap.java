package app.core2;

import java.util.AbstractMap;

/** An immutable map that keeps its entries in an array; EntrySetView is its entry set over that array. */
public abstract class IndexedMap extends AbstractMap {
}
