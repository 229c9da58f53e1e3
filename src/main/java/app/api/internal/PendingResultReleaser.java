/*
 * When the wrapper is garbage collected, finalize passes the wrapped BasePendingResult's f field
 * to BasePendingResult.f, then runs normal finalization.
 */
package app.api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {

  public final BasePendingResult pendingResult;

  public PendingResultReleaser(BasePendingResult pr) {
    pendingResult = pr;
  }

  @Override
  public final void finalize() throws Throwable {
    BasePendingResult.f(pendingResult.f);
    super.finalize();
  }
}
