// Stand-in for Play services' process utility (minified to z7.k_2): the name of the process the code runs in.
package z7;

import android.app.Application;

public final class k_2 {
    private k_2() {
    }

    public static String a() {
        return Application.getProcessName();
    }
}
