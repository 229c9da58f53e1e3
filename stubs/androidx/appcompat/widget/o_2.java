// Stand-in for androidx.appcompat.widget.o, an outlined helper under the AndroidX AppCompat package's minified
// names: runs a settings lookup and hands back its result.
package androidx.appcompat.widget;

import app.expr.Supplier2;

public final class o_2 {
    private o_2() {
    }

    public static Object i(Supplier2 lookup) {
        return lookup.get();
    }
}
