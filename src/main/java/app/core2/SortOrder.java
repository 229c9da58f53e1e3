package app.core2;

import java.util.Comparator;

/** An order on values: the natural one (DefaultOrder) or its reverse (InvertedOrder). */
public abstract class SortOrder implements Comparator {
}
