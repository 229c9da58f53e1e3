/*
 * Connects to the measurement service through the ServiceClient base class. It supplies the
 * service class name, the start action and the minimum version. createServiceInterface turns the
 * connected IBinder into an IMeasurementService that callers use.
 */
package app.measurement;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.strings.StringDecoder;
import app.base.ServiceClient;

public final class MeasurementServiceClient extends ServiceClient {
   public MeasurementServiceClient(Context context, Looper looper, ServiceClient.ConnectionCallbacks connectionCallbacks, ServiceClient.OnConnectionFailedListener failedListener) {
      super(context, looper, 93, connectionCallbacks, failedListener);
   }

   @Override
   public final IInterface createServiceInterface(IBinder binder) {
      IMeasurementService service;
      // A null binder yields null. If queryLocalInterface finds an IMeasurementService in the same
      // process, it is returned directly. Otherwise the binder is wrapped in
      // MeasurementServiceProxy so calls cross the Binder.
      if (binder == null) {
         service = null;
      } else {
         IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode("",
                 ""));
         if (localInterface instanceof IMeasurementService) {
            service = (IMeasurementService)localInterface;
         } else {
            service = new MeasurementServiceProxy(binder);
         }
      }

      return service;
   }

   @Override
   public final int getMinApkVersion() {
      return 12451000;
   }

   @Override
   public final String getServiceClassName() {
      return StringDecoder.decode("",
              "");
   }

   @Override
   public final String getStartServiceAction() {
      return StringDecoder.decode("", "");
   }
}
