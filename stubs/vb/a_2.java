// Stand-in for Gson's TypeToken (minified to vb.a_2): a type and its raw class.
package vb;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class a_2<T> {
    public final Class<? super T> a;
    public final Type b;

    @SuppressWarnings("unchecked")
    public a_2(Type type) {
        this.b = type;
        this.a = (Class<? super T>) TypeToken.get(type).getRawType();
    }
}
