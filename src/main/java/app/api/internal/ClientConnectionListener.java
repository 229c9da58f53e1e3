/*
 * ServiceMarker that only holds its ClientHandle, which ClassNameReporter reads.
 */
package app.api.internal;

import app.base.ServiceClient;

public final class ClientConnectionListener implements ServiceClient.ServiceMarker {

  public final ClientHandle manager;

  public ClientConnectionListener(ClientHandle mgr) {
    manager = mgr;
  }
}
