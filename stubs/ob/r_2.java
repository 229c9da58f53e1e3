// Stand-in for Gson's JsonSerializer (minified to ob.r_2): turns a value into an element.
package ob;

public interface r_2<T> {
    l_2 a();
}
