// Stands in for the Pangle SDK's home key watcher (com.bytedance.sdk.component.utils), not in the project.
package com.bytedance.sdk.component.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the system closing its dialogs (registered by PlayableController) and tells its listener when that was for the
 * home key or the recent apps key, by the reason the system gives.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    public interface HomeListener {

        void onHomePressed();

        void onRecentAppsPressed();
    }

    private HomeListener listener;

    public void setListener(HomeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        HomeListener current = listener;
        if (current == null || !Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason)) {
            current.onHomePressed();
        } else if ("recentapps".equals(reason)) {
            current.onRecentAppsPressed();
        }
    }
}
