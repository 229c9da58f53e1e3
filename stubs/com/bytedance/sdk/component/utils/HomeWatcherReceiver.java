// Stands in for the Pangle SDK's home key watcher (com.bytedance.sdk.component.utils), not in the project.
package com.bytedance.sdk.component.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import stringtable.StringDecoder;

/**
 * Hears the system closing its dialogs (registered by PlayableController for that action) and tells its listener when
 * that was for the home key or the recent apps key, by the reason the system gives.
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
        if (current == null) {
            return;
        }
        String reason = intent.getStringExtra(StringDecoder.decode("", ""));
        if (StringDecoder.decode("", "").equals(reason)) {
            current.onHomePressed();
        } else if (StringDecoder.decode("", "").equals(reason)) {
            current.onRecentAppsPressed();
        }
    }
}
