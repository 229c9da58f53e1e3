/*
 * Tracks one flag from two broadcast actions. The constructor registers the receiver with the
 * given context for both actions. The first action sets `active` to true and the second sets it to
 * false. The flag starts true, and other actions leave it unchanged.
 */
package app.core2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.text.StringDecoder;

public final class StateReceiver extends BroadcastReceiver {

    public boolean active = true;

    public StateReceiver(Context app) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode("", ""));
        intentFilter.addAction(StringDecoder.decode("", ""));
        app.registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (StringDecoder.decode("", "").equals(intent.getAction())) {
            this.active = true;
        } else if (StringDecoder.decode("", "").equals(intent.getAction())) {
            this.active = false;
        }
    }
}
