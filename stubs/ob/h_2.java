// Stand-in for Gson's Gson object (minified to ob.h_2): finds an adapter for a type among its factories.
package ob;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public final List<a0> factories = new ArrayList<>();

    /** The first adapter a factory hands out for the type. */
    public final <T> z_2<T> e(vb.a_2<T> typeToken) {
        return f(null, typeToken);
    }

    /** The first adapter for the type from the factories after skipPast (all of them when skipPast is null). */
    public final <T> z_2<T> f(a0 skipPast, vb.a_2<T> typeToken) {
        boolean skipping = skipPast != null && factories.contains(skipPast);
        for (a0 factory : factories) {
            if (skipping) {
                skipping = factory != skipPast;
                continue;
            }
            z_2<T> adapter = factory.a(this, typeToken);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException(String.valueOf(typeToken.b));
    }
}
