/*
 * Host for named lifecycle callbacks that exposes an Activity and starts activities for a result
 * with a request code.
 */
package app.api.internal;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    void addCallback(String str, LifecycleCallback lifecycleCallback);

    <T extends LifecycleCallback> T getCallback(String str, Class<T> cls);

    Activity getActivity2();

    void startActivityForResult(Intent intent, int i);
}
