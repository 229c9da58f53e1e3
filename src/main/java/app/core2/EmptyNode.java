/*
 * Node that holds only a size and ignores every change: removeRange, insert, withFlags and
 * getLeftmost each return this same node, so its size never changes after construction.
 */
package app.core2;

import java.util.Comparator;

public final class EmptyNode extends Node {
    public final int size;

    public EmptyNode(int pos) {
        size = pos;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public Node removeRange(int toIndex, int fromIndex) {
        return this;
    }

    @Override
    public Node insert(Object key, Object value, Comparator comparator) {
        return this;
    }

    @Override
    public Node withFlags(boolean useTdx, boolean useIndexing) {
        return this;
    }

    @Override
    public Node getLeftmost() {
        return this;
    }
}
