/*
 * Factory that matches a raw type equal to either of two classes, c or d, and returns the shared
 * adapter e for both. Any other type gets null, including subclasses.
 */
package rb;

import ob.a0;
import ob.z_2;

public final class t_2 implements a0 {

    public final Class c;
    public final Class d;
    public final z_2 e;

    public t_2(Class exactType, Class superType, z_2 typeAdapter) {
        this.c = exactType;
        this.d = superType;
        this.e = typeAdapter;
    }

    @Override
    public final <T> z_2<T> a(ob.h_2 gson, vb.a_2<T> typeToken) {
        // Example: with c as int.class and d as Integer.class, a request for either gets e, while
        // Number gets null.
        Class<? super T> rawType = typeToken.a;
        return (rawType == this.c || rawType == this.d) ? this.e : null;
    }

    @Override
    public final String toString() {
        return strings.StringDecoder.decode("", "") + this.d.getName() + strings.StringDecoder.decode("", "") +
                this.c.getName() + strings.StringDecoder.decode("", "") + this.e + strings.StringDecoder.decode("", "");
    }

}
