package app.util;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import app.core2.ConfigKeys;

import app.remote2.SdkServices;

import app.text.StringDecoder;

import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

public final class ReceiverRegistry {
    public Context appContext;
    public boolean active;
    public boolean registered = false;
    @GuardedBy("this")
    public final WeakHashMap<BroadcastReceiver, IntentFilter> receivers = new WeakHashMap<>();
    @GuardedBy("this")
    public final ReceiverDispatcher dispatcher = new ReceiverDispatcher(this);

    @SuppressLint({"UnprotectedReceiver"})
    public synchronized void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (this.active) {
            this.receivers.put(broadcastReceiver, intentFilter);
        } else {
            ConfigKeys.init(context);
            if (!((Boolean) SdkServices.instance.settings.get(ConfigKeys.EXPORTED_RECEIVERS)).booleanValue() || Build.VERSION.SDK_INT < 33) {
                context.registerReceiver(broadcastReceiver, intentFilter);
            } else {
                context.registerReceiver(broadcastReceiver, intentFilter, 4);
            }
        }
    }

    public synchronized void unregisterReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        if (this.active) {
            this.receivers.remove(broadcastReceiver);
        } else {
            context.unregisterReceiver(broadcastReceiver);
        }
    }

    @SuppressLint({"UnprotectedReceiver"})
    public synchronized void register(Context context) {
        if (!this.registered) {
            this.appContext = context.getApplicationContext();
            if (this.appContext == null) {
                this.appContext = context;
            }
            ConfigKeys.init(this.appContext);
            this.active = ((Boolean) SdkServices.instance.settings.get(ConfigKeys.RECEIVER_FLAG)).booleanValue();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode("", ""));
            intentFilter.addAction(StringDecoder.decode("", ""));
            intentFilter.addAction(StringDecoder.decode("", ""));
            if (!((Boolean) SdkServices.instance.settings.get(ConfigKeys.EXPORTED_RECEIVERS)).booleanValue() || Build.VERSION.SDK_INT < 33) {
                this.appContext.registerReceiver(this.dispatcher, intentFilter);
            } else {
                this.appContext.registerReceiver(this.dispatcher, intentFilter, 4);
            }
            this.registered = true;
        }
    }
}
