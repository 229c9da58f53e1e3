package app.core2;

import java.util.List;

/** A repeated string field that keeps each element as parsed (bytes or string) until it is read. */
public interface LazyStringList extends List {
    Object getRaw(int index);

    void addByteString(BinaryValue element);

    List asUnmodifiableList();

    LazyStringList getUnmodifiableView();
}
