// Stand-in for Gson's TypeAdapter (minified to ob.z_2): reads a value from a JSON stream and writes it back.
package ob;

import java.io.IOException;

public abstract class z_2<T> {
    public abstract T a(wb.a_2 reader) throws IOException;

    public abstract void b(wb.c_2 writer, T value) throws IOException;
}
