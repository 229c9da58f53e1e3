/*
 * Factory that returns its adapter d only for a token whose raw type is exactly the class c.
 * Subclasses and every other type get null.
 */
package rb;

import ob.a0;
import ob.z_2;

public final class s_2 implements a0 {

    public final Class c;
    public final z_2 d;

    public s_2(Class type, z_2 typeAdapter) {
        this.c = type;
        this.d = typeAdapter;
    }

    @Override
    public final <T> z_2<T> a(ob.h_2 gson, vb.a_2<T> typeToken) {
        return typeToken.a == this.c ? this.d : null;
    }

    @Override
    public final String toString() {
        return strings.StringDecoder.decode("", "") + this.c.getName()
                + strings.StringDecoder.decode("", "") + this.d + strings.StringDecoder.decode("", "");
    }

}
