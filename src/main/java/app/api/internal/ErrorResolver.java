/*
 * Runs one attempt to resolve a failed connection on behalf of a lifecycle callback. It returns at
 * once unless the callback is marked resolved, then takes the first path that matches. If the
 * status carries its own PendingIntent, it launches it through GoogleApiActivity. If the helper
 * has a resolution intent for the code, it shows the helper's error dialog. For code 18 it shows a
 * progress dialog and watches for a broadcast. Any other status is handed to onError.
 */
package app.api.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentFilter;
import android.widget.ProgressBar;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import app.base.ErrorMessages;
import app.base.Preconditions;
import app.common.ApiStatus;
import app.common.ErrorDialogHelper;
import app.common.PackageVerifier;
import strings.StringTable;

import java.util.Objects;

public final class ErrorResolver implements Runnable {

  public final ErrorLifecycleCallback lifecycleFragment;
  public final ResolutionInfo resolutionInfo;

  public ErrorResolver(ErrorLifecycleCallback errorLifecycleCallback,
                       ResolutionInfo resolutionInfo) {
    lifecycleFragment = errorLifecycleCallback;
    this.resolutionInfo = resolutionInfo;
  }

  @Override
  public final void run() {
    // While the resolved flag is false, this returns without touching the UI or the callback.
    if (!lifecycleFragment.resolved) {
      return;
    }

    ApiStatus connectionResult = resolutionInfo.connectionResult;
    if (connectionResult.hasResolution()) {
      LifecycleCallback callback = lifecycleFragment;
      LifecycleFragment fragment = callback.mLifecycleFragment;
      Activity activity = callback.getActivity();
      PendingIntent resolution = connectionResult.resolution;
      // Fails fast if hasResolution reported true but the resolution PendingIntent is null.
      Preconditions.checkNotNull(resolution);
      // Request code 1 is used, and the wrapping intent carries the activity, the resolution and
      // the stored apiVersion.
      fragment.startActivityForResult(
          GoogleApiActivity.a(activity, resolution, resolutionInfo.apiVersion, false), 1);
    } else if (lifecycleFragment.googleApiManager.getErrorResolutionIntent(
        lifecycleFragment.getActivity(), connectionResult.statusCode, null) != null) {
      lifecycleFragment.googleApiManager.showErrorDialogWithCallback(
          lifecycleFragment.getActivity(),
          lifecycleFragment.mLifecycleFragment,
          connectionResult.statusCode,
          lifecycleFragment
      );
    } else if (connectionResult.statusCode == 18) {
      Activity activity2 = lifecycleFragment.getActivity();
      ErrorLifecycleCallback callback2 = lifecycleFragment;
      ErrorDialogHelper helper = callback2.googleApiManager;
      Objects.requireNonNull(helper);
      // A large indeterminate spinner is the dialog's only view. The message is the error string
      // for code 18.
      ProgressBar progressBar = new ProgressBar(activity2, null, android.R.attr.progressBarStyleLarge);
      progressBar.setIndeterminate(true);
      progressBar.setVisibility(0);
      AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
      builder.setView(progressBar);
      builder.setMessage(ErrorMessages.getErrorString(activity2, 18));
      builder.setPositiveButton("", null);
      AlertDialog dialog = builder.create();
      helper.showDialogFragment(
          activity2,
          dialog,
          StringTable.decode("", ""),
          callback2
      );
      ErrorLifecycleCallback callback3 = lifecycleFragment;
      ErrorDialogHelper helper2 = callback3.googleApiManager;
      Context applicationContext = callback3.getActivity().getApplicationContext();
      // The receiver is built around this dismisser and registered on the application context
      // rather than the activity.
      DialogDismisser dialogDismisser = new DialogDismisser(this, dialog);
      Objects.requireNonNull(helper2);
      IntentFilter intentFilter = new IntentFilter(StringTable.decode("", ""));
      intentFilter.addDataScheme(StringTable.decode("", ""));
      ActionCallback receiver = new ActionCallback(dialogDismisser);
      applicationContext.registerReceiver(receiver, intentFilter);
      // The context is stored after registration so the receiver can later be unregistered from
      // that same context; null marks it as already unregistered.
      receiver.context = applicationContext;
      // If the package named by ErrorDialogHelper.tag is not installed and enabled, the dialog is
      // dismissed and the receiver unregistered at once.
      if (!PackageVerifier.isPackageInstalledAndEnabled(applicationContext, ErrorDialogHelper.tag)) {
        dialogDismisser.dismissIfShowing();
        // Holding the receiver's lock keeps the check, the unregister and the clearing together,
        // and the null check avoids unregistering twice.
        synchronized (receiver) {
          Context ctx = receiver.context;
          if (ctx != null) {
            ctx.unregisterReceiver(receiver);
          }
          receiver.context = null;
        }
      }
    } else {
      // Reached when there is no resolution, no helper intent and the code is not 18; the callback
      // gets the status and apiVersion.
      lifecycleFragment.onError(connectionResult, resolutionInfo.apiVersion);
    }
  }
}
