/*
 * Write-side wrapper that picks an adapter by the value's runtime class. When the declared type is
 * a Class or type variable and the value is non-null, it looks up an adapter for value.getClass().
 * Reads always go to the declared adapter b.
 */
package rb;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import ob.z_2;

public final class q<T> extends z_2<T> {

    public final ob.h_2 a;
    public final z_2<T> b;
    public final Type c;

    public q(ob.h_2 gson, z_2<T> typeAdapter, Type runtimeType) {
        this.a = gson;
        this.b = typeAdapter;
        this.c = runtimeType;
    }

    @Override
    public final void b(wb.c_2 writer, T value) throws IOException {
        z_2 typeAdapter = this.b;
        Type runtimeType = this.c;
        if (value != null && (runtimeType instanceof Class || runtimeType instanceof TypeVariable)) {
            runtimeType = value.getClass();
        }
        // Example: declared type Object with a String value. runtimeType becomes String.class,
        // which differs from c, so the adapter looked up for String is used.
        if (runtimeType != this.c) {
            typeAdapter = this.a.e(new vb.a_2<>(runtimeType));
            // A runtime adapter of kind n_2.a_2 is replaced by the declared one unless the
            // declared one also unwraps to n_2.a_2.
            if (typeAdapter instanceof n_2.a_2) {
                z_2 typeAdapter3;
                z_2 typeAdapter2;
                // unwrap serialization delegates down to the underlying adapter
                for (typeAdapter3 = this.b; typeAdapter3 instanceof o_2 && (typeAdapter2 = ((o_2) typeAdapter3).c()) != typeAdapter3; typeAdapter3 = typeAdapter2) { }
                if (!(typeAdapter3 instanceof n_2.a_2)) {
                    typeAdapter = this.b;
                }
            }
        }
        typeAdapter.b(writer, value);
    }

    @Override
    public final T a(wb.a_2 reader) throws IOException {
        return this.b.a(reader);
    }

}
