/*
 * Settles a Completer from service connection callbacks: a connection completes it with the
 * connected interface, and a dead binder or a suspension fails it.
 */
package app.core2;

import android.os.DeadObjectException;

import app.base.ServiceClient;

public final class RemoteCallback2 implements ServiceClient.ConnectionCallbacks {
  public final RemoteServiceHolder binder;
  public final Completer completer;

  @Override
  public final void onConnected() {
    try {
      completer.complete((RemoteService) binder.result.getConnectedInterface());
    } catch (DeadObjectException e) {
      // A DeadObjectException becomes the completer's failure instead of escaping the callback.
      completer.setException(e);
    }
  }

  @Override
  public final void onConnectionSuspended(int i) {
    completer.setException(new RuntimeException(androidx.appcompat.widget.c0_2.a("l3WFcUy4Ih6McqlwcaM0DZ11ontG7Gc=\n",
        "+BvGHiLWR30=\n", new StringBuilder(), i)));
  }

  public RemoteCallback2(RemoteServiceHolder holder, Completer c) {
    binder = holder;
    completer = c;
  }
}
