/*
 * List of strings backed by an ArrayList. Each element is stored as a String, a ByteSequence or a
 * UTF-8 byte array. get decodes bytes on read and, when they are valid UTF-8, replaces the stored
 * element with the string so later reads skip decoding. getItem returns the stored element
 * unchanged. Mutators call ensureMutable before touching the backing list.
 */
package app.expr;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtoList implements RandomAccess, ValueList {
    public final ArrayList list;

    static {
        new LazyStringArrayList(10).isMutable = false;
    }

    public LazyStringArrayList() {
        this(10);
    }

    /**
     * Converts without caching. Strings pass through, an empty ByteSequence gives an empty string,
     * and other ByteSequences and byte arrays are decoded as UTF-8. Any other type throws
     * ClassCastException.
     */
    public static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof ByteSequence) {
            ByteSequence bs = (ByteSequence) o;
            Charset charset = Charsets.UTF_8;
            if (bs.size() == 0) {
                return "";
            }
            return bs.decodeString(charset);
        }
        byte[] bytes = (byte[]) o;
        return new String(bytes, Charsets.UTF_8);
    }

    @Override
    public final void add(int i, Object obj) {
        String value = (String) obj;
        ensureMutable();
        this.list.add(i, value);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        // A ValueList source is added through its asUnmodifiable view rather than directly.
        if (collection instanceof ValueList) {
            collection = ((ValueList) collection).asUnmodifiable();
        }
        boolean changed = this.list.addAll(i, collection);
        this.modCount++;
        return changed;
    }

    @Override
    public final ProtoList2 mutableCopyWithCapacity(int capacity) {
        // For example, size 4 with capacity 3 throws. With capacity 4 or more, the copy holds the
        // same element objects in a new ArrayList.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList = new ArrayList(capacity);
        arrayList.addAll(this.list);
        return new LazyStringArrayList(arrayList);
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final Object getItem(int position) {
        return this.list.get(position);
    }

    // Decodes the stored element and caches the string when the bytes are valid UTF-8.
    @Override
    public final String get(int i) {
        Object o = this.list.get(i);
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof ByteSequence) {
            ByteSequence bs = (ByteSequence) o;
            Charset charset = Charsets.UTF_8;
            String s = bs.size() == 0 ? "" : bs.decodeString(charset);
            // Only valid UTF-8 is cached. Invalid bytes stay stored and are decoded again, into a
            // fresh string, on every read.
            if (bs.isValidUtf8()) {
                this.list.set(i, s);
            }
            return s;
        }
        // Any other element is cast to byte[], which throws ClassCastException for other types.
        byte[] bytes = (byte[]) o;
        String s2 = new String(bytes, Charsets.UTF_8);
        if (Utf8Codec.processor.isValidUtf8(bytes, 0, bytes.length)) {
            this.list.set(i, s2);
        }
        return s2;
    }

    @Override
    public final void addItem(ByteSequence byteSequence) {
        ensureMutable();
        this.list.add(byteSequence);
        this.modCount++;
    }

    @Override
    public final ValueList getUnmodifiableView() {
        // A mutable list is wrapped in a StringList view; an immutable one is returned as it is.
        if (this.isMutable) {
            return new StringList(this);
        }
        return this;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        Object remove = this.list.remove(i);
        this.modCount++;
        // The removed element comes back as a string even if it was stored as bytes.
        return asString(remove);
    }

    @Override
    public final Object set(int i, Object obj) {
        String value = (String) obj;
        ensureMutable();
        return asString(this.list.set(i, value));
    }

    public LazyStringArrayList(int capacity) {
        ArrayList arrayList = new ArrayList(capacity);
        this.list = arrayList;
    }

    /**
     * Adopts the given ArrayList without copying; mutableCopyWithCapacity hands over its fresh
     * list this way.
     */
    public LazyStringArrayList(ArrayList list) {
        this.list = list;
    }

    @Override
    public final boolean addAll(Collection c) {
        return addAll(size(), c);
    }

    @Override
    public final List asUnmodifiable() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
