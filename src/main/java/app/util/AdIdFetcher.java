/*
 * Asks the advertising ID client whether the ad ID is a fake one meant for debug logging, then
 * publishes that answer into the shared logging state. The lookup runs first. If any of the four
 * caught exceptions is thrown, the flag stays false and the error is logged. Logging is then
 * switched on and debug mode set under the shared lock, and the flag value is finally logged as a
 * warning.
 */
package app.util;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.core2.DebugNetworkLogger;
import app.core2.Logger2;
import app.common.ServiceUnavailableException;
import app.common.ServiceRepairableException;
import app.text.StringDecoder;

import java.io.IOException;

public final class AdIdFetcher extends RunnableTask {
  public final Context context;

  public AdIdFetcher(Context context) {
    this.context = context;
  }

  @Override
  public final void execute() {
    // Defaults to false, so a failed lookup leaves debug mode off.
    var isAdIdFake = false;
    try {
      isAdIdFake = AdvertisingIdClient.getIsAdIdFakeForDebugLogging(this.context);
    } catch (IOException ex) {
      var message = StringDecoder.decode("", "");
      Logger2.errorWithThrowable(message, ex);
    } catch (IllegalStateException ex) {
      var message = StringDecoder.decode("", "");
      Logger2.errorWithThrowable(message, ex);
    } catch (ServiceUnavailableException ex) {
      var message = StringDecoder.decode("", "");
      Logger2.errorWithThrowable(message, ex);
    } catch (ServiceRepairableException ex) {
      var message = StringDecoder.decode("", "");
      Logger2.errorWithThrowable(message, ex);
    }

    var lock = DebugNetworkLogger.lock;
    // Both fields are written inside one lock, so a reader holding the same lock sees
    // loggingEnabled and debugMode change together.
    synchronized(lock) {
      DebugNetworkLogger.loggingEnabled = true;
      DebugNetworkLogger.debugMode = isAdIdFake;
    }

    String string = StringDecoder.decode("", "");
    var logLine = string + isAdIdFake;
    Logger2.warnChunked(logLine);
  }

}
