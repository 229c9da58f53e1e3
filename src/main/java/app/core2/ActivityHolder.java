package app.core2;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The current activity, held weakly: invalid once it is gone or finishing. */
public class ActivityHolder {
    public final WeakReference<Activity> activity;

    public ActivityHolder(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public final Activity getActivity() {
        return this.activity.get();
    }

    public final boolean isInvalid() {
        Activity current = this.activity.get();
        return current == null || current.isFinishing();
    }
}
