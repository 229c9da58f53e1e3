/*
 * Binder proxy with no operations of its own. It only passes the binder and a decoded interface
 * descriptor to RemoteProxy4.
 */
package app.core2;

import android.os.IBinder;

import app.strings.MessageBuilder;

public final class RemoteProxyBinder extends RemoteProxy4 {
    public RemoteProxyBinder(IBinder iBinder) {
        super(iBinder, MessageBuilder.decode("", ""));
    }
}
