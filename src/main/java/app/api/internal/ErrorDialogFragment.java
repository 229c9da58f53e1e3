/*
 * Concrete ErrorLifecycleCallback whose error, resolution-cancelled and dialog-cancel hooks are
 * all empty, so each event is ignored.
 */
package app.api.internal;

import android.content.DialogInterface;

import app.common.ApiStatus;

public final class ErrorDialogFragment extends ErrorLifecycleCallback {

  @Override
  public void onError(ApiStatus connectionResult, int appVersion) {
  }

  @Override
  public void onResolutionCancelled() {
  }

  @Override
  public void onCancel(DialogInterface dialog) {
  }
}
