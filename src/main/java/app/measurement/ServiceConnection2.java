package app.measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.connection2.ConnectionTracker;
import app.strings.StringDecoder;

/**
 * The connection EventProcessor opens to the store's install-referrer service. The store's process is outside
 * this build, so no referrer is read: the connection is logged and let go.
 */
public final class ServiceConnection2 implements ServiceConnection {
    public final PlayServicesVersionCheck versionCheck;
    public final String appId;

    public ServiceConnection2(PlayServicesVersionCheck versionCheck, String appId) {
        this.versionCheck = versionCheck;
        this.appId = appId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder == null) {
            this.versionCheck.measurement.getLogger().getWarnLogger().log(StringDecoder.decode("", ""));
        } else {
            this.versionCheck.measurement.getLogger().getVerboseLogger().log(StringDecoder.decode("", ""), this.appId);
        }
        ConnectionTracker.getInstance().unbindService(this.versionCheck.measurement.getContext(), this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.versionCheck.measurement.getLogger().getVerboseLogger().log(StringDecoder.decode("", ""));
    }
}
