// Stand-in for AndroidX SQLite's database interface under its minified name (p1.b): transactions, statements
// and queries on one open database.
package p1;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface b_2 extends Closeable {
    /** isWriteAheadLoggingEnabled */
    boolean Z3();

    boolean isOpen();

    /** beginTransactionNonExclusive */
    void p2();

    /** beginTransaction */
    void i();

    /** setTransactionSuccessful */
    void e2();

    /** endTransaction */
    void O2();

    /** execSQL */
    void G0(String sql);

    /** inTransaction */
    boolean F3();

    /** compileStatement */
    f_2 U0(String sql);

    /** query */
    Cursor Z0(e_2 query);

    /** query with a cancellation signal */
    Cursor h4(e_2 query, CancellationSignal signal);
}
