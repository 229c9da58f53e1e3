// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment): an Activity that hosts fragments through
// its FragmentManager and runs them as it resumes, pauses and is destroyed.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** getSupportFragmentManager under its minified name. */
    public FragmentManager A() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragments.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchDestroy();
        super.onDestroy();
    }
}
