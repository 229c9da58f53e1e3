/*
 * Builds a SessionSignals snapshot from the SensorStateManager of a SignalSource2. It holds a
 * cached session id only when the cached-session flag is on, the state is ready and the id has not
 * expired. The snapshot also carries the state's enabled flag and whether the shared tracker is
 * active.
 */
package app.core2;

import java.util.Objects;
import java.util.concurrent.Callable;

import ads.webview.AdServices;
import app.remote2.AdSdk;
import strings.MessageBuilder;

public final class AdInfoCallable implements Callable {
  public final SignalSource2 source;

  public AdInfoCallable(SignalSource2 source) {
    this.source = source;
  }

  @Override
  public final Object call() {
    String str;
    SignalSource2 source = this.source;
    SensorStateManager state = source.state;
    synchronized (state) {
      if ((Boolean)AdSdk.instance.flagStore.get(ConstantTable.CACHED_SESSION_ENABLED) && state.isReady()) {
        long expiresAtSeconds = state.expiryTime;
        Objects.requireNonNull(AdServices.current.clock);
        // expiryTime is in seconds, so the clock is divided by 1000. For example, expiry 1000 and
        // a clock of 1001000 ms give 1001 > 1000, so the id is expired.
        if (expiresAtSeconds < System.currentTimeMillis() / 1000L) {
          state.sessionId = MessageBuilder.decode("", "");
          // Setting the expiry to Long.MAX_VALUE keeps the id from counting as expired again until
          // a new expiry is stored.
          state.expiryTime = Long.MAX_VALUE;
          str = "";
        } else {
          // An id equal to the decoded reset value is reported as an empty string.
          str = state.sessionId.equals(MessageBuilder.decode("", "")) ? "" : state.sessionId;
        }
      } else {
        str = "";
      }
    }
    SensorStateManager current = source.state;
    boolean enabled;
    // enabled is read under its own lock on the state, after the session block has released it.
    synchronized (current) {
      enabled = current.enabled;
    }
    return new SessionSignals(str, enabled, AdServices.current.tracker.isActive());
  }
}
