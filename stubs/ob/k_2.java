// Stand-in for Gson's JsonDeserializer (minified to ob.k_2): turns a parsed element into a value.
package ob;

public interface k_2<T> {
    T a();
}
