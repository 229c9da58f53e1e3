/*
 * A fragment that records how far its own lifecycle has got and forwards each event to every
 * callback registered under a string key. The state field moves 1 to 5 through create, start,
 * resume, stop and destroy, and onPause is not handled, so the value stays 3 until onStop. Each
 * callback's saved state lives in its own sub-bundle under its key; onSaveInstanceState writes
 * these and onCreate reads them back. A callback added after onCreate is caught up by a runnable
 * posted to the main looper, which reads state and savedState.
 */
package app.api.internal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import app.collection.ParamMapImpl;
import app.os.HandlerBase;
import app.text.StringBuilderHelper;

/**
 * Fragment that forwards its lifecycle events to the registered lifecycle callbacks.
 */
public final class LifecycleFragment2 extends Fragment implements LifecycleFragment {
    public static final WeakHashMap fragmentsByActivity = new WeakHashMap();
    /**
     * A synchronized map from key to callback; each key may be registered once.
     */
    public final Map lifecycleCallbacks = Collections.synchronizedMap(new ParamMapImpl());
    /**
     * 0 until onCreate; then 1 to 5 for create, start, resume, stop and destroy.
     */
    public int state = 0;
    /**
     * Kept from onCreate so that callbacks added later can still get their sub-bundle.
     */
    public Bundle savedState;

    @Override
    public final void addCallback(String key, LifecycleCallback callback) {
        // A duplicate key is rejected and leaves the callback already registered in place.
        if (this.lifecycleCallbacks.containsKey(key)) {
            throw new IllegalArgumentException(StringBuilderHelper.build("", "",
                    new StringBuilder(), key, "", ""));
        } else {
            this.lifecycleCallbacks.put(key, callback);
            // A state of 0 means onCreate has not run, so the callback will be reached by the
            // normal lifecycle methods.
            if (this.state > 0) {
                // Bring the new callback up to the lifecycle state already reached.
                (new HandlerBase(Looper.getMainLooper())).post(new LifecycleRunnable(this, callback, key));
            }
        }
    }

    @Override
    public final <T extends LifecycleCallback> T getCallback(String key, Class<T> clas) {
        // Class.cast returns null for an unknown key and throws ClassCastException if the stored
        // callback has another type.
        return clas.cast(this.lifecycleCallbacks.get(key));
    }

    @Override
    public final void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        super.dump(prefix, descriptor, writer, args);
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).dump(prefix, descriptor, writer, args);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onActivityResult(requestCode, resultCode, intent);
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The state is set before the callbacks run, so a callback added during this loop is also
        // caught up by the posted runnable.
        this.state = 1;
        this.savedState = bundle;
        Iterator it = this.lifecycleCallbacks.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ((LifecycleCallback) entry.getValue()).onCreate(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.state = 2;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStart();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.state = 3;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            Iterator it = this.lifecycleCallbacks.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Each callback writes into a fresh bundle stored under its key, which is where
                // onCreate looks for it.
                Bundle callbackState = new Bundle();
                ((LifecycleCallback) entry.getValue()).onSaveInstanceState(callbackState);
                bundle.putBundle((String) entry.getKey(), callbackState);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.state = 4;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStop();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.state = 5;
        Iterator it = this.lifecycleCallbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onDestroy();
        }
    }

    @Override
    public final Activity getActivity2() {
        return this.getActivity();
    }
}
