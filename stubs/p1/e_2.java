// Stand-in for AndroidX SQLite's query interface under its minified name (p1.e): SQL and the arguments it binds.
package p1;

public interface e_2 {
    /** Binds the query's arguments to the program. */
    void a(d_2 program);

    /** The SQL text. */
    String b();
}
