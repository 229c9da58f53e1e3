// Stand-in for the AppLovin SDK's activity starter under the obfuscated name com.applovin.impl.sdk.utils.b_2, which the
// first commit does not hold: starts an activity of the given class and hands the new activity to a callback once it
// is created.
package com.applovin.impl.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class b_2 {

    /** Told of the started activity once it is created. */
    public interface a_2<T extends Activity> {
        void a(T activity);
    }

    private b_2() {
    }

    public static <T extends Activity> void a(final Context context, final Class<T> activityClass,
                                              final com.applovin.impl.sdk.a_2 activityTracker, final a_2<T> callback) {
        activityTracker.a(new com.applovin.impl.sdk.utils.a_2() {
            @Override
            @SuppressWarnings("unchecked")
            public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
                if (activityClass.isInstance(activity)) {
                    activityTracker.b(this);
                    callback.a((T) activity);
                }
            }
        });
        final Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
