/*
 * Type adapter that uses a custom serializer a and deserializer b when they are set, and otherwise
 * falls back to a delegate fetched lazily from c for the token d. With f set, an ob.n_2 element is
 * read as null without calling the deserializer, and a null value is written through writer.j().
 */
package rb;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Objects;

import ob.z_2;

public final class p_2<T> extends o_2<T> {

    public final p_2<T>.a_2 e = new a_2();
    public final ob.h_2 c;
    public final ob.k_2<T> b;
    public final ob.r_2<T> a;
    public final boolean f;
    public final vb.a_2<T> d;
    public volatile z_2<T> g;

    public p_2(ob.r_2 serializer, ob.k_2 deserializer, ob.h_2 gson, vb.a_2 typeToken, boolean nullSafe) {
        this.a = serializer;
        this.b = deserializer;
        this.c = gson;
        this.d = typeToken;
        this.f = nullSafe;
    }

    @Override
    public final T a(wb.a_2 reader) throws IOException {
        if (this.b == null) {

            return d().a(reader);

        } else {

            // The whole element is parsed from the reader before the null check, so the stream has
            // moved past it either way.
            ob.l_2 element = qb.p_2.a(reader);

            if (this.f) {
                Objects.requireNonNull(element);
                if (element instanceof ob.n_2) {
                    return null;
                }
            }
            ob.k_2<T> deserializer = this.b;
            Type type = this.d.b;
            return (T) deserializer.a();

        }
    }

    @Override
    public final void b(wb.c_2 writer, T value) throws IOException {
        if (this.a == null) {

            d().b(writer, value);

        } else {

            if (!this.f || value != null) {
                Type type = this.d.b;
                ob.l_2 element = this.a.a();
                qb.p_2.b(element, writer);
            } else {
                writer.j();
            }

        }
    }

    /**
     * g is volatile and filled on first use. Two threads racing here may each fetch and store a
     * delegate, and later calls read whichever was written last.
     */
    public final z_2<T> d() {
        z_2<T> delegate = this.g;
        if (delegate == null) {
            delegate = this.c.f(null, this.d);
            this.g = delegate;
        }
        return delegate;
    }

    @Override
    public final z_2<T> c() {
        // Reports this adapter when a serializer exists, else the delegate. rb.q follows this
        // chain to find the underlying adapter.
        return this.a != null ? this : d();
    }

    public final class a_2 { }

}
