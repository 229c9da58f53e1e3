/*
 * Posts connection-state changes to the ClientManager's Handler as message what 1, with the boxed
 * connected flag as obj. The handler processes them on its own looper thread.
 */
package app.api.internal;

import android.os.Handler;

/** Messenger from ConnectionCallbacks.Listener to Handler */
public final class HandlerMessenger implements ConnectionCallbacks.Listener {

  public final ClientManager clientManager;

  public HandlerMessenger(ClientManager mgr) {
    clientManager = mgr;
  }

  @Override
  public final void onConnectionChanged(boolean connected) {
    Handler handler = clientManager.handler;
    handler.sendMessage(
        handler.obtainMessage(1, connected));
  }
}
