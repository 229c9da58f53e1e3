// Stand-in for ma.n0, a minified holder of a library's shared background executor (Firebase's), as the app names it:
// a cached thread pool, whose threads start only when work is given to it.
package ma;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class n0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();

    private n0_2() {
    }
}
