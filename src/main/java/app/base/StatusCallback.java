/*
 * Pending request that turns an error code and extras into an ApiStatus for subclasses through
 * onComplete. On error code 0 it reports status 8 only if isServiceAvailable returns false. On any
 * other code it reports that code together with a PendingIntent read from the extras.
 */
package app.base;

import android.app.PendingIntent;
import android.os.Bundle;

import app.common.ApiStatus;
import app.strings.StringTable;

public abstract class StatusCallback extends PendingRequest {
  public final ServiceClient client;
  public final int errorCode;
  public final Bundle extras;

  public StatusCallback(ServiceClient client, int errorCode, Bundle extras) {
    super(client);
    this.client = client;
    this.errorCode = errorCode;
    this.extras = extras;
  }

  @Override
  public final void cancel() {
  }

  public abstract boolean isServiceAvailable();

  @Override
  public final void dispatch() {
    // With code 0 and an available service, dispatch does nothing. Both failure paths call
    // setState(1, null) on the client before onComplete.
    if (this.errorCode == 0) {
      if (!isServiceAvailable()) {
        ServiceClient client = this.client;
        String unused = ServiceClient.DEFAULT_ACCOUNT_NAME;
        client.setState(1, null);
        onComplete(new ApiStatus(8, null, null));
      }

    } else {
      ServiceClient client = this.client;
      String unused = ServiceClient.DEFAULT_ACCOUNT_NAME;
      client.setState(1, null);
      Bundle bundle = extras;
      // Null extras leave the resolution null rather than failing.
      PendingIntent resolution = bundle != null
          ? (PendingIntent) bundle.getParcelable(StringTable.decode("", "")) :
          null;
      onComplete(new ApiStatus(errorCode, resolution, null));
    }
  }

  public abstract void onComplete(ApiStatus status);
}
