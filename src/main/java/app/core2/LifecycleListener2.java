/*
 * Callback contract that receives a Context at the create, pause and destroy steps.
 */
package app.core2;

import android.content.Context;

public interface LifecycleListener2 {
    void onCreate(Context context);

    void onPause(Context context);

    void onDestroy(Context context);
}
