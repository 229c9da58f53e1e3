/*
 * Task that ServiceConnectionImpl posts as message 7 after the service connects.
 * isServiceAvailable reports ApiStatus.UNKNOWN to the client's failure listener and returns true.
 */
package app.base;

import java.util.Objects;

import app.client.RetryingClient;
import app.common.ApiStatus;

public final class FallbackConnectTask extends StatusCallback {
  public final ServiceClient owner4;

  public FallbackConnectTask(ServiceClient bVar, int i) {
    super(bVar, i, null);
    this.owner4 = bVar;
  }

  @Override
  public final boolean isServiceAvailable() {
    this.owner4.connectionFailedListener.onResult(ApiStatus.UNKNOWN);
    return true;
  }

  @Override
  public final void onComplete(ApiStatus statusVar) {
    // A RetryingClient whose service class is available schedules another connection attempt
    // instead of reporting. Every other client passes the status to connectionFailedListener.
    if (Objects.requireNonNull(this.owner4) instanceof RetryingClient) {
      ServiceClient bVar = this.owner4;
      if (ServiceClient.isServiceClassAvailable(bVar)) {
        ServiceClient.scheduleConnectionRetry(this.owner4);
        return;
      }
    }
    this.owner4.connectionFailedListener.onResult(statusVar);
    Objects.requireNonNull(this.owner4);
    System.currentTimeMillis();
  }
}
