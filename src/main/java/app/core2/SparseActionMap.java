/*
 * An event callback whose two fields change type depending on the constructor used. With an
 * ApiKey, it holds that key and a SparseArray of Owner2 values. With a map, it holds a fixed name
 * and the map that onSuccess forwards to Config.handleEvent.
 */
package app.core2;

import android.util.SparseArray;

import java.util.Map;
import java.util.Objects;

import app.stringtable.MessageBuilder;

public final class SparseActionMap implements EventCallback {
    public final Object source;
    public final Object values;
    public SparseActionMap(String name, ActionHandle handle) {
        this.source = name;
        this.values = handle;
    }

    /**
     * Valid only after the ApiKey constructor, because source is cast to ApiKey.
     */
    public final boolean isSet(int i) {
        return ((ApiKey) source).flags.get(i);
    }

    /**
     * Copies the value for each key of the ApiKey from source. A missing value makes
     * requireNonNull throw, so every key needs an entry.
     */
    public SparseActionMap(ApiKey key, SparseArray source) {
        this.source = key;
        SparseArray sparseArray = new SparseArray(key.size());
        for (int i = 0; i < key.size(); i++) {
            int id = key.keyAt(i);
            Owner2 value = (Owner2) source.get(id);
            Objects.requireNonNull(value);
            sparseArray.append(id, value);
        }
        values = sparseArray;
    }

    /**
     * Valid only after the ApiKey constructor. An id with no stored value throws.
     */
    public final Owner2 getValue(int i) {
        Object opt = ((SparseArray) values).get(i);
        Objects.requireNonNull(opt);
        return (Owner2) opt;
    }

    @Override
    public final void onSuccess(Object o) {
        Config config = (Config) o;
        config.handleEvent((String) source, (Map) values);
    }

    public SparseActionMap(Map map) {
        this.source = MessageBuilder.build("", "");
        this.values = map;
    }

    /**
     * Failures are ignored.
     */
    @Override
    public final void onFailure(Throwable e) {
    }
}
