// Stand-in for Gson's JsonReader (minified to wb.a_2), over the served Gson's reader.
package wb;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

public class a_2 extends JsonReader {
    public a_2(Reader in) {
        super(in);
    }

    /** Where the reader stands, for error messages. */
    public final String k() {
        return getPath();
    }
}
