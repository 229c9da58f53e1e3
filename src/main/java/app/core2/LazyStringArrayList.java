/*
 * A list of strings whose elements may be stored as String, BinaryValue or raw UTF-8 byte arrays,
 * and are turned into String only when read. get() decodes an element and, when its bytes are
 * valid UTF-8, stores the String in its place so later reads skip the decoding. asString() decodes
 * without storing anything. Every mutator first calls ensureIsMutable(), and most of them also
 * increment modCount.
 */
package app.core2;

import app.expr.Utf8Codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtobufList implements RandomAccess, LazyStringList, MutableListContract {
    public final ArrayList list;

    public LazyStringArrayList() {
        this(10);
    }

    public LazyStringArrayList(ArrayList arrayList) {
        this.list = arrayList;
    }

    public LazyStringArrayList(int i) {
        this.list = new ArrayList((int) i);
    }

    /**
     * Decodes without caching. A String is returned as it is, and an empty BinaryValue gives an
     * empty string. Anything else is taken to be a byte[] and read as UTF-8, so any other type
     * throws ClassCastException.
     */
    public static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof BinaryValue) {
            BinaryValue binaryValue = (BinaryValue) obj;
            return binaryValue.size() == 0 ? "" : binaryValue.toString(Internal.UTF_8);
        }
        return new String((byte[]) obj, Internal.UTF_8);
    }

    @Override
    public final void add(int i, Object obj) {
        // Only String values are accepted here, and the cast rejects other types. Byte forms enter
        // only through addByteString.
        String value = (String) obj;
        this.ensureIsMutable();
        this.list.add(i, value);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        Collection source = collection;
        this.ensureIsMutable();
        // For this class the unmodifiable view exposes the raw stored elements, so a lazy source's
        // strings and byte forms are copied as stored, without decoding.
        if (source instanceof LazyStringList) {
            source = ((LazyStringList) source).asUnmodifiableList();
        }
        boolean addAll = this.list.addAll(i, source);
        this.modCount++;
        return addAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appending is an insert at the current size, so it goes through the same mutability check
        // and modCount update.
        return this.addAll(this.size(), collection);
    }

    @Override
    public final MutableListContract copyWithCapacity(int i) {
        // The requested capacity must hold every current element, or IllegalArgumentException is
        // thrown. The copy has its own backing list but holds the same element objects.
        if (i >= this.size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(this.list);
            return new LazyStringArrayList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final void clear() {
        this.ensureIsMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final String get(int i) {
        Object value = this.list.get(i);
        if (value instanceof String) {
            return (String) value;
        }
        String text;
        if (value instanceof BinaryValue) {
            BinaryValue binaryValue = (BinaryValue) value;
            text = binaryValue.size() == 0 ? "" : binaryValue.toString(Internal.UTF_8);
            // The decoded text replaces the stored form only when the bytes are valid UTF-8.
            // Invalid bytes decode with replacement characters, so they stay raw and are decoded
            // again on each read.
            if (binaryValue.isValidUtf8()) {
                this.list.set(i, text);
            }
            return text;
        }
        byte[] bytes = (byte[]) value;
        text = new String(bytes, Internal.UTF_8);
        if (Utf8Codec.isWellFormed(bytes, 0, bytes.length)) {
            this.list.set(i, text);
        }
        return text;
    }

    @Override
    public final List asUnmodifiableList() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.get(i);
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // A mutable list is wrapped in a ReadOnlyListView; a list already marked immutable is
        // returned itself.
        return this.isMutable ? new ReadOnlyListView(this) : this;
    }

    @Override
    public final void addByteString(BinaryValue binaryValue) {
        this.ensureIsMutable();
        this.list.add(binaryValue);
        this.modCount++;
    }

    @Override
    public final Object remove(int i) {
        this.ensureIsMutable();
        Object remove = this.list.remove(i);
        this.modCount++;
        // The removed element is returned decoded, whatever form it was stored in.
        return LazyStringArrayList.asString(remove);
    }

    @Override
    public final Object set(int i, Object obj) {
        String value = (String) obj;
        this.ensureIsMutable();
        // Returns the previous element at that index, decoded to a String.
        return LazyStringArrayList.asString(this.list.set(i, value));
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    static {
        new LazyStringArrayList(10).isMutable = false;
    }
}
