/*
 * A Map whose every operation forwards to the object that unwrap() returns, cast to Map on each
 * call. A subclass supplies unwrap and overrides whichever methods should behave differently.
 * Because the delegate is fetched fresh every time, unwrap may return a different map between
 * calls. A return that is not a Map fails with ClassCastException at the first call.
 */
package app.core2;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** A map that passes every call on to the map unwrap() gives; subclasses override what they show differently. */
public abstract class AbstractMapView implements Map {
    public abstract Object unwrap();

    private Map delegateMap() {
        return (Map) unwrap();
    }

    @Override
    public int size() {
        return delegateMap().size();
    }

    @Override
    public boolean isEmpty() {
        return delegateMap().isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return delegateMap().containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return delegateMap().containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return delegateMap().get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return delegateMap().put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return delegateMap().remove(key);
    }

    @Override
    public void putAll(Map map) {
        delegateMap().putAll(map);
    }

    @Override
    public void clear() {
        delegateMap().clear();
    }

    @Override
    public Set keySet() {
        // keySet, values and entrySet return whatever the delegate returns, so changes made
        // through those collections bypass any override of put or remove in a subclass.
        return delegateMap().keySet();
    }

    @Override
    public Collection values() {
        return delegateMap().values();
    }

    @Override
    public Set entrySet() {
        return delegateMap().entrySet();
    }
}
