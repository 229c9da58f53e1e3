/*
 * Wraps an IBinder under a fixed interface descriptor and adds no calls beyond those of
 * RemoteProxy4.
 */
package app.remote2;

import android.os.IBinder;

import app.core2.RemoteProxy4;
import app.stringtable.StringDecoder;

public final class InterstitialProxy extends RemoteProxy4 {
    public InterstitialProxy(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }
}
