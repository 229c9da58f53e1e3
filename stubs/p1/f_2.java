// Stand-in for AndroidX SQLite's statement interface under its minified name (p1.f): a compiled statement.
package p1;

public interface f_2 extends d_2 {
    /** executeUpdateDelete: the number of rows changed */
    int T0();

    /** executeInsert: the new row's id */
    long D4();
}
