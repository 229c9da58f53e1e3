// Stand-in for Gson's internal Streams (minified to qb.p_2): reads an element tree from a reader, writes one out.
package qb;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

public final class p_2 {
    private p_2() {
    }

    public static ob.l_2 a(wb.a_2 reader) throws IOException {
        JsonElement element = JsonParser.parseReader(reader);
        return element.isJsonNull() ? new ob.n_2() : new ob.l_2(element);
    }

    public static void b(ob.l_2 element, wb.c_2 writer) throws IOException {
        new Gson().toJson(element.element, writer);
    }
}
