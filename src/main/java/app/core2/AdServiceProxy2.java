/*
 * Binder proxy that passes the remote IBinder and a fixed StringTable string to RemoteProxy4.
 */
package app.core2;

import android.os.IBinder;

import app.text.StringTable;

public final class AdServiceProxy2 extends RemoteProxy4 {

    public AdServiceProxy2(IBinder remote) {
        super(remote, StringTable.get("", ""));
    }

}
