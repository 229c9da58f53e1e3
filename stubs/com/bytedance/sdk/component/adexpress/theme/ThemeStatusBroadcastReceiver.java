// Stands in for the Pangle SDK's theme-status receiver (com.bytedance.sdk.component.adexpress.theme), not in the project.
// It keeps the listeners of the express views; the theme broadcast itself isn't sent in this app.
package com.bytedance.sdk.component.adexpress.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThemeStatusBroadcastReceiver extends BroadcastReceiver {

    private final List<ThemeListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ThemeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
