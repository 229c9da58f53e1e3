// AndroidX's ArrayMap under the second name its callers use (app.collection.ParamMapImpl): the served map.
package app.collection;

public class ParamMapImpl<K, V> extends ParamMap<K, V> {
    public ParamMapImpl() {
        super();
    }

    public ParamMapImpl(int capacity) {
        super(capacity);
    }
}
