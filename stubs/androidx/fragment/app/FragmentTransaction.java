// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX Fragment): adds and removes fragments, applied
// in order on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        ops.add(() -> manager.addFragment(fragment, tag));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.removeFragment(fragment));
        return this;
    }

    /**
     * Runs the ops at once and returns 0; AndroidX schedules them on the main thread and returns
     * -1 when nothing is added to the back stack.
     */
    public int commit() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    /** commitAllowingStateLoss under its minified name. */
    public int e() {
        return commitAllowingStateLoss();
    }
}
