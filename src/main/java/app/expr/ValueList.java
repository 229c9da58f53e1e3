/*
 * Extends List with item access, adding byte sequences, and unmodifiable views.
 */
package app.expr;

import java.util.List;

public interface ValueList
extends List {
    public List asUnmodifiable();

    public Object getItem(int index);

    public void addItem(ByteSequence bytes);

    public ValueList getUnmodifiableView();
}
