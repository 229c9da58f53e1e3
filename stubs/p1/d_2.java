// Stand-in for AndroidX SQLite's program interface under its minified name (p1.d): binds values to the
// numbered arguments of a compiled statement or query.
package p1;

import java.io.Closeable;

public interface d_2 extends Closeable {
    /** bindNull */
    void v3(int index);

    /** bindDouble */
    void k1(int index, double value);

    /** bindLong */
    void a2(int index, long value);

    /** bindString */
    void I0(int index, String value);

    /** bindBlob */
    void v2(int index, byte[] value);
}
