/*
 * Dialog fragment that shows the dialog placed in its public dialog field or, when that field is
 * null, a plain AlertDialog built on first request and reused afterwards. Cancelling the dialog is
 * passed on to cancelListener when one is set.
 */
package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import app.base.Preconditions;
import androidx.fragment.app.h0_2;

public class ErrorDialogFragment2 extends androidx.fragment.app.n_2 {
    public Dialog dialog = null;

    public DialogInterface.OnCancelListener cancelListener = null;

    public AlertDialog alertDialog;

    public ErrorDialogFragment2() {
    }


    @Override
    public final Dialog e0(Bundle bundle) {
        Dialog dialog = this.dialog;
        // With no preset dialog, the built AlertDialog is cached in alertDialog, so later calls
        // return the same instance instead of creating a new empty one.
        if (dialog == null) {
            this.u0 = false;
            if (this.alertDialog == null) {
                Context context = this.n();
                Preconditions.checkNotNull(context);
                this.alertDialog = new AlertDialog.Builder(context).create();
            }
            dialog = this.alertDialog;
        }
        return dialog;
    }

    @Override
    public final void j0(h0_2 fragmentManager, String str) {
        super.j0(fragmentManager, str);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }
}
