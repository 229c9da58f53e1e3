// Stands in for the Pangle SDK's activity launcher (com.bytedance.sdk.component.utils), not in the project.
package com.bytedance.sdk.component.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {

    public interface Callback {
        void onFailure(Throwable throwable);
    }

    public static boolean startActivity(Context context, Intent intent, Callback callback) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Throwable th) {
            if (callback != null) {
                callback.onFailure(th);
            }
            return false;
        }
    }
}
