package app.core2;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** A map that hands every call on to the map unwrap() gives; subclasses change the calls they override. */
public abstract class AbstractMapView implements Map {
    public abstract Object unwrap();

    private Map map() {
        return (Map) unwrap();
    }

    @Override
    public int size() {
        return map().size();
    }

    @Override
    public boolean isEmpty() {
        return map().isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return map().containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map().containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return map().get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return map().put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return map().remove(key);
    }

    @Override
    public void putAll(Map other) {
        map().putAll(other);
    }

    @Override
    public void clear() {
        map().clear();
    }

    @Override
    public Set keySet() {
        return map().keySet();
    }

    @Override
    public Collection values() {
        return map().values();
    }

    @Override
    public Set entrySet() {
        return map().entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || map().equals(obj);
    }

    @Override
    public int hashCode() {
        return map().hashCode();
    }

    @Override
    public String toString() {
        return map().toString();
    }
}
