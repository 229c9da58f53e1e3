/*
 * Receives error callbacks from the ad callback stub and hands the error's domain to the manager
 * for posting on the main thread, with both flags set to true.
 */
package app.util;

import android.content.Context;

import app.remote2.AdCallbackStub;
import app.remote2.AdErrorParcel;

public final class AdLoadListener extends AdCallbackStub {
  public final Context context;
  public final Versioned adManager;

  public AdLoadListener(Versioned manager, Context ctx) {
    this.adManager = manager;
    this.context = ctx;
  }

  @Override
  public final void notifyError(AdErrorParcel parcel) {
    // A null parcel is ignored, so nothing is posted.
    if (parcel == null) return;
    this.adManager.postOnMainThread(this.context, parcel.domain, true, true);
  }
}
