// AndroidX's ArrayMap under its minified name (s.a_2), over the served androidx.collection ArrayMap.
package s;

public class a_2<K, V> extends g_2<K, V> {
    public a_2() {
        super();
    }
}
