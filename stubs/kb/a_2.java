// Stand-in for Firebase Remote Config's activation step (minified to kb.a_2): once the fetched and the activated
// config's tasks are both done, a fetched config that is not the active one becomes the active one. Remote config is
// a service that is absent here, so no config is ever fetched and nothing is activated.
package kb;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class a_2 implements Continuation<List<Task<?>>, Task<Boolean>> {

    private final c_2 config;
    private final Task<lb.f_2> fetched;
    private final Task<lb.f_2> activated;

    public a_2(c_2 config, Task<lb.f_2> fetched, Task<lb.f_2> activated) {
        this.config = config;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> task) {
        if (!fetched.isSuccessful() || fetched.getResult() == null) {
            return Tasks.forResult(false);
        }
        lb.f_2 config = fetched.getResult();
        if (activated.isSuccessful() && activated.getResult() == config) {
            return Tasks.forResult(false);
        }
        synchronized (this.config.e) {
            this.config.e.c = Tasks.forResult(config);
        }
        return Tasks.forResult(true);
    }
}
