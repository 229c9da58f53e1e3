/*
 * Interface for looking up the current Activity and a Context separately.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;

public interface ActivityContextProvider {
    Activity getActivity ();

    Context getContext ();
}
