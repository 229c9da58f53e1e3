package app.core2;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FrozenLinkedMap extends LinkedHashMap {

    public static final FrozenLinkedMap EMPTY;

    public boolean mutable = true;

    static {
        FrozenLinkedMap map = new FrozenLinkedMap();
        EMPTY = map;
        map.mutable = false;
    }

    public FrozenLinkedMap() {
    }

    public FrozenLinkedMap(Map map) {
        super(map);
    }


    @Override
    public final Set entrySet() {
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    public final FrozenLinkedMap copy() {
        return isEmpty() ? new FrozenLinkedMap() : new FrozenLinkedMap(this);
    }

    public static int hashKey(Object key) {
        int hash;
        if (key instanceof byte[]) {
            byte[] b = (byte[]) key;
            Charset cs = Internal.UTF_8;
            hash = b.length;
            int end = 0 + hash;
            for (int i = 0; i < end; i++) {
                hash = (hash * 31) + b[i];
            }
            if (hash == 0) hash = 1;
        } else {
            if (!(key instanceof UnmodifiableMarker)) {
                return key.hashCode();
            }
            throw new UnsupportedOperationException();
        }
        return hash;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Map)) {
            return false;
        }
        Map<?,?> other = (Map<?,?>) o;
        if (this == other) {
            return true;
        }

        int size = size();
        if (size != other.size()) {
            return false;
        }

        Set<Map.Entry> entries = entrySet();
        Iterator<Map.Entry> it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> e = it.next();
            if (!other.containsKey(e.getKey())) {
                return false;
            }

            Object thisKey = e.getValue();
            Object otherKey = other.get(e.getKey());

            if (thisKey instanceof byte[] && otherKey instanceof byte[]) {
                boolean eq = Arrays.equals((byte[]) thisKey, (byte[]) otherKey);

                if (!eq) return false;
                continue;
            }
            if (!thisKey.equals(otherKey)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Iterator localIterator = entrySet().iterator(); localIterator.hasNext();) {
            Map.Entry localEntry = (Map.Entry)localIterator.next();
            int keyHash = hashKey(localEntry.getKey());
            hash += hashKey(localEntry.getValue()) ^ keyHash;
        }
        return hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset cs = Internal.UTF_8;
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        for (Object o: map.keySet()) {
            Charset cs = Internal.UTF_8;
            Objects.requireNonNull(o);
            Objects.requireNonNull(map.get(o));
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    public final void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

}
