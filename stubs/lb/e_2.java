// Stand-in for Firebase Remote Config's cached config container (minified to lb.e_2): the task of the config held in
// memory and the file store behind it. Remote config is a service that is absent here, so nothing fills it.
package lb;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e_2 {
    /** The config held in memory. */
    public Task<f_2> c;
    /** The file the config is kept in. */
    public final j_2 b;

    public e_2(j_2 store) {
        this.b = store;
    }

    /** The task of the config held in memory; one with no config while nothing was put in. */
    public synchronized Task<f_2> b() {
        if (c == null) {
            c = Tasks.forResult(null);
        }
        return c;
    }
}
