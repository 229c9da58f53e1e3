/*
 * Runnable that calls handleConnectionSuspended with the stored index on the given ClientHandle.
 */
package app.api.internal;

public final class ClientRunnable implements Runnable {

  public final ClientHandle manager;
  public final int index;

  public ClientRunnable(ClientHandle manager, int index) {
    this.manager = manager;
    this.index = index;
  }

  @Override
  public final void run() {
    manager.handleConnectionSuspended(index);
  }
}
