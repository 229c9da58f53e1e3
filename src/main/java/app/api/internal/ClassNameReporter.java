/*
 * Runnable that disconnects the client held by a ClientConnectionListener's handle. It passes the
 * client's class name joined with a StringTable entry as the argument.
 */
package app.api.internal;

import app.api.Api;
import strings.StringTable;

public final class ClassNameReporter implements Runnable {

  public final ClientConnectionListener connectionManager;

  public ClassNameReporter(ClientConnectionListener connectionManager) {
    this.connectionManager = connectionManager;
  }

  @Override
  public final void run() {
    Api.Client client = connectionManager.manager.client;
    client.disconnect(client.getClass().getName()
        .concat(StringTable.decode("", "")));
  }
}
