/*
 * Lets a caller through at most once per interval milliseconds of elapsed realtime, which keeps
 * counting while the device sleeps.
 */
package app.util;

import android.os.SystemClock;

import ads.webview.AdServices;

import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

public final class RateLimiter {
  @GuardedBy("lock")
  public long lastTime;
  public final Object lock;
  public long interval;

  public RateLimiter(long interval) {
    // Starting at Long.MIN_VALUE makes the first check pass, because MIN_VALUE plus a non-negative
    // interval stays far below the current time.
    this.lastTime = Long.MIN_VALUE;
    this.lock = new Object();
    this.interval = interval;
  }

  public final boolean isIntervalElapsed() {
    synchronized (this.lock) {
      Objects.requireNonNull(AdServices.instance.clock);
      long currentTime = SystemClock.elapsedRealtime();
      // Refused calls don't move lastTime. For example, with an interval of 1000 and lastTime
      // 5000, a call at 5999 is refused and one at 6000 is allowed and recorded.
      if ((this.lastTime + this.interval) > currentTime) return false;
      this.lastTime = currentTime;
      return true;
    }
  }
}
