// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment): the fragments of one activity, run
// through their callbacks as they are added and removed and as the activity resumes and pauses, and the fragment
// results that they hand on by request key.
package androidx.fragment.app;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentManager {
    public static final String TAG = "FragmentManager";

    /** Results set for a request key that no listener took yet. */
    public final Map<String, Bundle> k = Collections.synchronizedMap(new HashMap<>());
    /** Result listeners by request key. */
    public final Map<String, FragmentResultListener> l = Collections.synchronizedMap(new HashMap<>());

    private final FragmentActivity host;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean resumed;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable(TAG, level);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        // This returns the first match in the order fragments were added; AndroidX searches the
        // added fragments from the most recent one.
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    void addFragment(Fragment fragment, String tag) {
        if (fragment.added) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        fragment.fragmentManager = this;
        fragment.host = host;
        fragment.tag = tag;
        fragment.added = true;
        fragments.add(fragment);
        // These callbacks run at once inside commit, and onCreate always gets null saved state;
        // AndroidX runs them later on the main thread and can restore state.
        fragment.onAttach(host);
        fragment.onCreate(null);
        fragment.createView(LayoutInflater.from(host));
        if (resumed) {
            fragment.resumed = true;
            fragment.onResume();
        }
    }

    void removeFragment(Fragment fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        if (fragment.resumed) {
            fragment.resumed = false;
            fragment.onPause();
        }
        fragment.onDestroyView();
        fragment.view = null;
        fragment.onDestroy();
        fragment.onDetach();
        fragment.added = false;
        fragment.host = null;
        fragment.fragmentManager = null;
    }

    void dispatchResume() {
        resumed = true;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (!fragment.resumed) {
                fragment.resumed = true;
                fragment.onResume();
            }
        }
    }

    void dispatchPause() {
        resumed = false;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.resumed) {
                fragment.resumed = false;
                fragment.onPause();
            }
        }
    }

    void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            removeFragment(fragment);
        }
    }
}
