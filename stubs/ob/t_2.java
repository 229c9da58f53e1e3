// Stand-in for Gson's JsonSyntaxException (minified to ob.t_2): the JSON read is not of the expected type.
package ob;

public final class t_2 extends RuntimeException {
    public t_2(String message) {
        super(message);
    }
}
