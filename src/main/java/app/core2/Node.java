package app.core2;

import java.util.Comparator;

/** A node of an ordered tree: its size, leftmost node, and the trees made by inserting or removing. */
public abstract class Node {
    public abstract int getSize();

    public abstract Node removeRange(int toIndex, int fromIndex);

    public abstract Node insert(Object key, Object value, Comparator comparator);

    public abstract Node withFlags(boolean useTdx, boolean useIndexing);

    public abstract Node getLeftmost();
}
