// Stand-in for Gson's JsonElement (minified to ob.l_2): a parsed JSON tree, held as the served Gson's element.
package ob;

import com.google.gson.JsonElement;

public class l_2 {
    public final JsonElement element;

    public l_2(JsonElement element) {
        this.element = element;
    }
}
