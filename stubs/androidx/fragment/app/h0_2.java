// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment) under its minified name, as the
// dialog fragments that override the minified show(...) take it.
package androidx.fragment.app;

public class h0_2 extends FragmentManager {
    h0_2(FragmentActivity host) {
        super(host);
    }
}
