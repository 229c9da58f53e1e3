// Stand-in for androidx.fragment.app.BackStackRecord (AndroidX Fragment) under its minified name: the transaction
// a FragmentManager begins, with doAddOp.
package androidx.fragment.app;

public final class b_2 extends FragmentTransaction {
    public b_2(FragmentManager manager) {
        super(manager);
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd); opcmd 1 is an add, the only op called. */
    public void h(int containerViewId, Fragment fragment, String tag, int opcmd) {
        add(fragment, tag);
    }
}
