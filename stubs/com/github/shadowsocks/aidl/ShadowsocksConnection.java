// Stand-in for com.github.shadowsocks.aidl.ShadowsocksConnection (the shadowsocks library; minified s5.c_2 in the
// app): a screen's link to the VPN service. connect hands the callback the service (its state), then each state
// change; disconnect ends that. The service is r5.c_2's in-process state; no traffic is reported.
package com.github.shadowsocks.aidl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import t5.h_2;

public final class ShadowsocksConnection {
    private static final List<ShadowsocksConnection> CONNECTED = new ArrayList<>();

    /** The screen's side: d state changed (with the failure message), f service connected, a disconnected. */
    public interface Callback {
        void d(h_2 state, String message);

        void f(IShadowsocksService service);

        void b();

        void c();

        void e(TrafficStats stats);

        void a();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    /** How often traffic would be reported, in ms (0: not at all). */
    private long bandwidthTimeout;

    public long getBandwidthTimeout() {
        return bandwidthTimeout;
    }

    public void setBandwidthTimeout(long timeout) {
        bandwidthTimeout = timeout;
    }

    public void connect(Context context, Callback callback) {
        if (this.callback != null) {
            return;
        }
        this.callback = callback;
        CONNECTED.add(this);
        handler.post(() -> {
            if (this.callback == callback) {
                callback.f(() -> r5.c_2.a_5.getState().ordinal());
            }
        });
    }

    public void disconnect(Context context) {
        CONNECTED.remove(this);
        callback = null;
    }

    /** Tells every connected screen the service's new state. */
    public static void stateChanged(h_2 state, String message) {
        for (ShadowsocksConnection connection : new ArrayList<>(CONNECTED)) {
            if (connection.callback != null) {
                connection.callback.d(state, message);
            }
        }
    }
}
