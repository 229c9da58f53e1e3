/*
 * Sleeps retryCount seconds, then fetches AdInfo through TraceHelper for the package and its
 * version code, and stores it on the loader. If the result is incomplete and retryCount is below
 * 4, it asks the loader to schedule attempt retryCount + 1.
 */
package app.core2;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.strings.StringTable;

/**
 * Fetches the package's ad info after an optional delay and schedules another attempt while
 * the result is incomplete. Sleeps, so do not run it on the main thread.
 */
public final class VersionCheckRetry implements Runnable {

  public final RemoteDexLoader context;
  public final int retryCount;

  public VersionCheckRetry(RemoteDexLoader context, int retryCount) {
    this.context = context;
    this.retryCount = retryCount;
  }

  @Override
  public void run() {
    RemoteDexLoader localContext = this.context;

    if (retryCount > 0) {
      try {
        // Waits retryCount * 1000 ms, so attempt 2 sleeps 2000 ms; an interrupt ends the wait
        // early and is ignored.
        Thread.sleep(retryCount * 1000);
      } catch (InterruptedException e) {
        // ignore
      }
    }

    AdInfo adInfo = null;
    // Any failure while looking up the package or the ad info leaves adInfo null.
    try {
      PackageInfo packageInfo =
          localContext.context.getPackageManager().getPackageInfo(
              localContext.context.getPackageName(), 0);
      Context c = localContext.context;
      adInfo =
          TraceHelper.awaitResult(c, c.getPackageName(),
              Integer.toString(packageInfo.versionCode));
    } catch (Throwable e) {
      // ignore
    }

    // Stored even when null, replacing whatever an earlier attempt stored.
    localContext.adInfo = adInfo;

    boolean needRetry = false;

    // At retryCount 4 or more, no further attempt is requested. Otherwise the first failing check
    // wins: missing info, invalid info, an ad ID equal to a fixed StringTable value, info not
    // ready, empty config, or a config timestamp of -2.
    if (retryCount < 4) {
      if (adInfo == null) {
        needRetry = true;
      } else if (!adInfo.isValid()) {
        needRetry = true;
      } else if (adInfo.getAdId().equals(StringTable.decode("", ""))) {
        needRetry = true;
      } else if (!adInfo.isReady()) {
        needRetry = true;
      } else if (adInfo.getConfig().isEmpty()) {
        needRetry = true;
      } else if (adInfo.getConfig().getTimestamp() == -2L) {
        needRetry = true;
      }
    }

    if (needRetry) {
      localContext.scheduleTask(retryCount + 1);
    }
  }
}
