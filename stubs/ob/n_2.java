// Stand-in for Gson's JsonNull (minified to ob.n_2): the element of a JSON null.
package ob;

import com.google.gson.JsonNull;

public final class n_2 extends l_2 {
    public n_2() {
        super(JsonNull.INSTANCE);
    }
}
