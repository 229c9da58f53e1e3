// Stand-in for Gson's JsonWriter (minified to wb.c_2), over the served Gson's writer.
package wb;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

public class c_2 extends JsonWriter {
    public c_2(Writer out) {
        super(out);
    }

    /** Writes a JSON null. */
    public final c_2 j() throws IOException {
        nullValue();
        return this;
    }
}
