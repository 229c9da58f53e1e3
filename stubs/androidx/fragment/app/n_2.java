// Stand-in for androidx.fragment.app.DialogFragment (AndroidX Fragment) under its minified name, for subclasses
// written against the minified members: e0 is onCreateDialog, j0 is show, n() is getContext(), u0 is
// mShowsDialog (a subclass clears it when it has no dialog of its own to show).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class n_2 extends DialogFragment {
    public boolean u0 = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return e0(savedInstanceState);
    }

    public Dialog e0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void j0(h0_2 manager, String tag) {
        show(manager, tag);
    }

    public final Context n() {
        return getContext();
    }
}
