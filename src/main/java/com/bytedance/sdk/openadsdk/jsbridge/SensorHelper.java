/*
 * Registers accelerometer and gyroscope listeners, removes them again and triggers a short
 * vibration, each for a Context the caller passes in. Both register methods use one SensorManager
 * that is looked up lazily and shared by the whole process, and they pass the requested rate
 * through clampSensorDelay first. Failures while registering or unregistering are caught and sent
 * to JsErrorLogger. A null listener or context makes these calls do nothing.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import stringtable.StringDecoder;

public class SensorHelper {
   /**
    * Cached after the first lookup, so the Context of that first call decides which service is
    * kept and later contexts are ignored.
    */
   private static SensorManager sensorManager;

   public static void registerAccelerometer(Context context, SensorEventListener listener, int delay) {
      if (listener != null && context != null) {
         try {
            SensorManager manager = getSensorManager(context);
            // Type 1 is Sensor.TYPE_ACCELEROMETER.
            Sensor sensor = manager.getDefaultSensor(1);
            manager.registerListener(listener, sensor, clampSensorDelay(delay));
         } catch (Throwable e) {
            JsErrorLogger.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
         }
      }

   }

   private static SensorManager getSensorManager(Context context) {
      // The unsynchronized test skips the lock once the manager is cached, and the inner test
      // stops two threads that both saw null from each doing the lookup.
      if (sensorManager == null) {
         synchronized(SensorHelper.class) {
            if (sensorManager == null) {
               sensorManager = (SensorManager)context.getSystemService(StringDecoder.decode("", ""));
            }
         }
      }

      return sensorManager;
   }

   public static void unregisterListener2(Context context, SensorEventListener listener) {
      if (listener != null && context != null) {
         try {
            // The listener is detached from every sensor it was registered for on the cached
            // manager, the accelerometer and the gyroscope alike.
            getSensorManager(context).unregisterListener(listener);
         } catch (Throwable e) {
            JsErrorLogger.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
         }
      }

   }

   public static void vibrate2(Context context) {
      if (context != null) {
         Vibrator vibrator = (Vibrator)context.getSystemService(StringDecoder.decode("", ""));
         // Vibrates for 300 ms. Unlike the sensor methods, a failure here is not caught and
         // reaches the caller.
         vibrator.vibrate(300L);
      }
   }

   public static void registerGyroscope(Context context, SensorEventListener listener, int delay) {
      if (listener != null && context != null) {
         try {
            SensorManager manager = getSensorManager(context);
            // Type 4 is Sensor.TYPE_GYROSCOPE.
            Sensor sensor = manager.getDefaultSensor(4);
            manager.registerListener(listener, sensor, clampSensorDelay(delay));
         } catch (Throwable e) {
            JsErrorLogger.error(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
         }
      }

   }

   // Values outside the SensorManager delay constants fall back to SENSOR_DELAY_UI.
   private static int clampSensorDelay(int delay) {
      // Example: 3 is kept, while 7 or -1 becomes 2.
      return delay != 0 && delay != 1 && delay != 2 && delay != 3 ? 2 : delay;
   }
}
