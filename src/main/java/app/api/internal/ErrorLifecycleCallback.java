/*
 * Base lifecycle callback for error resolution. ErrorResolver reads its resolved flag, activity,
 * mLifecycleFragment and googleApiManager, and calls onError. DialogDismisser calls
 * onResolutionCancelled. It also receives dialog cancellations.
 */
package app.api.internal;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import app.common.ApiStatus;
import app.common.ErrorDialogHelper;
import handlers.BaseHandler;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ErrorLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {

  /**
   * ErrorResolver.run does nothing while this is false.
   */
  public volatile boolean resolved;
  public AtomicReference<ResolutionInfo> pendingResolution;
  public BaseHandler apiClient;
  public ErrorDialogHelper googleApiManager;

  protected ErrorLifecycleCallback() {
    super(null);
  }

  public abstract void onError(ApiStatus connectionResult, int appVersion);

  public abstract void onResolutionCancelled();
}
