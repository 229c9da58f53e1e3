/*
 * Abstract ServiceClient subclass whose constructor hands its context, looper, service id and
 * connection callbacks unchanged to the base class.
 */
package ads.webview;

import android.content.Context;
import android.os.Looper;

import app.base.ServiceClient;

public abstract class AdServiceClient extends ServiceClient {
   public AdServiceClient(Context context, Looper looper, int serviceId, ServiceClient.ConnectionCallbacks connectionCallbacks, ServiceClient.OnConnectionFailedListener connectionFailedListener) {
      super(context, looper, serviceId, connectionCallbacks, connectionFailedListener);
   }
}
