/*
 * Hosts a Dialog supplied by the caller in a DialogFragment. When none is set, it falls back to
 * one empty AlertDialog created on first use. Cancel events go to an optional listener, and
 * onCreateDialog reads the public fields, so they must be set before it runs.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import app.base.Preconditions;

/**
 * Dialog fragment that shows the given dialog, or an empty alert dialog when none is set.
 */
public final class ErrorDialogFragment extends DialogFragment {
  public Dialog dialog;
  public DialogInterface.OnCancelListener cancelListener;
  public AlertDialog alertDialog;

  @Override
  public final void show(FragmentManager manager, String tag) {
    super.show(manager, tag);
  }

  @Override
  public final Dialog onCreateDialog(Bundle bundle) {
    Dialog dialog = this.dialog;
    if (dialog == null) {
      // With no supplied dialog, the fragment stops showing a dialog itself before it returns the
      // fallback.
      this.setShowsDialog(false);
      if (this.alertDialog == null) {
        Activity activity = this.getActivity();
        Preconditions.checkNotNull(activity);
        // Created once and kept, so later calls return the same AlertDialog. It needs an attached
        // Activity, which is checked just above.
        this.alertDialog = new AlertDialog.Builder(activity).create();
      }

      return this.alertDialog;
    } else {
      return dialog;
    }
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    // With no listener set, cancellation is simply ignored here.
    if (this.cancelListener != null) {
      this.cancelListener.onCancel(dialog);
    }

  }
}
