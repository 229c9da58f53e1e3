// Stand-in for androidx.fragment.app.FragmentResultListener (AndroidX Fragment): told the result that a fragment
// sets for the request key that it listens on.
package androidx.fragment.app;

import android.os.Bundle;

public interface FragmentResultListener {
    void onFragmentResult(String requestKey, Bundle result);
}
