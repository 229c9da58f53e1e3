// Stand-in for Gson's TypeAdapterFactory (minified to ob.a0): hands out the adapter for a type, or null.
package ob;

public interface a0 {
    <T> z_2<T> a(h_2 gson, vb.a_2<T> typeToken);
}
