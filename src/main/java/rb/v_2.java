/*
 * Factory for a type hierarchy: any token whose raw type is c or a subtype of c gets a wrapper
 * around d. Writes go straight to d. Reads call d and check that the result fits the requested raw
 * type.
 */
package rb;

import java.io.IOException;

import ob.a0;
import ob.z_2;

public final class v_2 implements a0 {

    public final Class c;
    public final z_2 d;

    public v_2(Class baseType, z_2 typeAdapter) {
        this.c = baseType;
        this.d = typeAdapter;
    }

    @Override
    public final <T2> z_2<T2> a(final ob.h_2 gson, vb.a_2<T2> typeToken) {
        final Class<? super T2> rawType = typeToken.a;
        // Example: with c as Number, a request for Integer matches, while one for String returns
        // null.
        if (this.c.isAssignableFrom(rawType)) {
            return new z_2<T2>() {
                @Override
                public final T2 a(wb.a_2 reader) throws IOException {
                    Object item = v_2.this.d.a(reader);
                    // A null result passes unchecked. A value of another class, such as a Double
                    // read where Integer was requested, raises ob.t_2 with both class names and
                    // reader.k().
                    if (item == null || rawType.isInstance(item)) {
                        return (T2) item;
                    }
                    throw new ob.t_2(
                            strings.StringDecoder.decode("", "") + rawType.getName() + strings.StringDecoder.decode("", "")
                                    + item.getClass().getName() + strings.StringDecoder.decode("", "") + reader.k());
                }

                @Override
                public final void b(wb.c_2 writer, T2 value) throws IOException {
                    v_2.this.d.b(writer, value);
                }
            };
        } else {
            return null;
        }
    }

    @Override
    public final String toString() {
        return strings.StringDecoder.decode("", "") + this.c.getName()
                + strings.StringDecoder.decode("", "") + this.d + strings.StringDecoder.decode("", "");
    }

}
