// Stand-in for AndroidX SQLite's simple query under its minified name (p1.a): SQL with no arguments to bind.
package p1;

public final class a_2 implements e_2 {
    private final String sql;

    public a_2(String sql) {
        this.sql = sql;
    }

    @Override
    public void a(d_2 program) {
    }

    @Override
    public String b() {
        return sql;
    }
}
