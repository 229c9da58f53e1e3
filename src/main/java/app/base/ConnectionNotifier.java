/*
 * Passes a remote bind result to the owning ServiceClient's handler as message 1 carrying a
 * BinderConnectTask. clientId goes in as arg1 so that CallbackHandler can discard the message
 * after a generation change.
 */
package app.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import app.strings.StringDecoder;

public final class ConnectionNotifier extends CallbackStub {
  public final int clientId;
  public ServiceClient owner;

  public final void notifyConnected(int statusCode, IBinder binder, Bundle bundle) {
    Preconditions.checkNotNull(this.owner, StringDecoder.decode("", ""));
    ServiceClient serviceClient = this.owner;
    int i = this.clientId;
    Handler handler = serviceClient.handler;
    handler.sendMessage(handler.obtainMessage(1, i, -1, new BinderConnectTask(serviceClient, statusCode, binder, bundle)));
    // owner is cleared after posting. A second notifyConnected call then fails the checkNotNull
    // above instead of posting twice.
    this.owner = null;
  }

  public ConnectionNotifier(ServiceClient bVar, int i) {
    this.owner = bVar;
    this.clientId = i;
  }
}
