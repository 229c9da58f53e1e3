// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment): a piece of an activity's UI with its own
// arguments and lifecycle callbacks, which its FragmentManager runs as the host activity goes.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentManager fragmentManager;
    FragmentActivity host;
    String tag;
    View view;
    boolean added;
    boolean resumed;
    private Bundle arguments;

    public Fragment() {
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        return (FragmentActivity) requireContext();
    }

    public final FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public final boolean isAdded() {
        return added;
    }

    /** isAdded under its minified name. */
    public final boolean y() {
        return isAdded();
    }

    public final String getTag() {
        return tag;
    }

    public View getView() {
        return view;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * This stub has no onStart or onStop; AndroidX calls onStart before onResume and onStop after
     * onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** Builds the fragment's view, if it has one. */
    void createView(LayoutInflater inflater) {
        // The container and saved state are always null in this stub; AndroidX passes the saved
        // state when it restores a fragment.
        view = onCreateView(inflater, null, null);
        if (view != null) {
            onViewCreated(view, null);
        }
    }

    static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }
}
