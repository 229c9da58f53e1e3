/*
 * Fails a Completer with a RuntimeException when a service connection attempt fails.
 */
package app.core2;

import app.base.ServiceClient;
import app.common.ApiStatus;
import app.strings.StringTable;

/**
 * Adapts the error callback to the manager completer.
 */
public final class ErrorCallbackAdapter
    implements ServiceClient.OnConnectionFailedListener {
  public final AdOwner owner;
  public final Completer callback;

  public ErrorCallbackAdapter(AdOwner manager, Completer completer) {
    this.owner = manager;
    this.callback = completer;
  }

  @Override
  public final void onConnectionFailed(ApiStatus status) {
    // Holding the owner's lock keeps this completion from interleaving with any other block
    // synchronized on that object. The ApiStatus is not consulted, so every failure completes the
    // same way.
    synchronized (owner.lock) {
      callback.completeExceptionally(
          new RuntimeException(
              StringTable.decode("", "")));
    }
  }
}
