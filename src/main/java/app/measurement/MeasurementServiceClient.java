package app.measurement;

import app.expr.MeasurementServiceProxy;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.strings.StringDecoder;
import app.base.b_2;

public final class MeasurementServiceClient extends b_2 {
   public MeasurementServiceClient(Context context, Looper looper, b_2.a_2 connectionCallbacks, b_2.b_3 failedListener) {
      super(context, looper, 93, connectionCallbacks, failedListener);
   }

   @Override
   public final IInterface o(IBinder binder) {
      IMeasurementService service;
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
   public final int i() {
      return 12451000;
   }

   @Override
   public final String w() {
      return StringDecoder.decode("",
              "");
   }

   @Override
   public final String x() {
      return StringDecoder.decode("", "");
   }
}
