// Stand-in for the shadowsocks library's Core (minified name): the app context, the active profile switch and the
// VPN service's start and stop. The tunnel is not built: the service only moves through its states (connecting,
// connected; stopping, stopped) and tells each connected ShadowsocksConnection; no network use.
package r5;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;
import com.ixratec.skyclean.sky.app.SkyApplication;

import settings.ActiveProfile;
import t5.h_2;

public final class c_2 {
    public static final c_2 a_5 = new c_2();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private h_2 state = h_2.d;

    private c_2() {
    }

    public static Application app() {
        return SkyApplication.Companion.getInstance();
    }

    /** The app's device-protected storage context. */
    public static Context context() {
        return new app.core.DeviceProtectedApp(app());
    }

    public h_2 getState() {
        return state;
    }

    /** Makes the profile with this id the active one; the profile, or null when there is none. */
    public Profile n(long id) {
        Profile profile = PrivateDatabase.m.a().g(id);
        if (profile != null) {
            ActiveProfile.setCurrentId(id);
        }
        return profile;
    }

    /** Starts the service with the active profile; a running service stops first, then starts with it. */
    public void startService() {
        if (state == h_2.e || state == h_2.f) {
            stop(null);
            handler.post(this::startService);
            return;
        }
        if (state == h_2.g) {
            handler.post(this::startService);
            return;
        }
        moveTo(h_2.e, null);
        if (PrivateDatabase.m.a().g(ActiveProfile.currentId()) == null) {
            handler.post(() -> moveTo(h_2.h, "no profile"));
        } else {
            handler.post(() -> moveTo(h_2.f, null));
        }
    }

    /** Stops the service. */
    public void m() {
        stop(null);
    }

    /** Stops the service, with the reason when it failed. */
    public void stop(String message) {
        if (state != h_2.e && state != h_2.f) {
            return;
        }
        moveTo(h_2.g, null);
        handler.post(() -> moveTo(h_2.h, message));
    }

    private void moveTo(h_2 next, String message) {
        state = next;
        ShadowsocksConnection.stateChanged(next, message);
    }
}
