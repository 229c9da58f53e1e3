// Stand-in for androidx.fragment.app.DialogFragment (AndroidX Fragment): a fragment whose view is shown in its own
// Dialog; dismissing the dialog removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;

    private int theme;
    private boolean cancelable = true;
    private boolean dismissing;
    private Dialog dialog;

    public DialogFragment() {
    }

    /**
     * The style argument is ignored in this stub, so only the theme takes effect; AndroidX keeps
     * the style too and applies it, for example STYLE_NO_TITLE removes the dialog's title.
     */
    public void setStyle(int style, int theme) {
        this.theme = theme;
    }

    /** setStyle(STYLE_NORMAL, theme) under its minified name. */
    public final void h0(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    /** Lets back and outside touches cancel the dialog, under its minified name. */
    public final void g0() {
        setCancelable(true);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public final Dialog requireDialog() {
        if (dialog == null) {
            throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        }
        return dialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), theme);
    }

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        dismissInternal();
    }

    public void dismissAllowingStateLoss() {
        dismissInternal();
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss) under its minified name. */
    public final void d0(boolean allowStateLoss, boolean fromOnDismiss) {
        // Both flags are ignored in this stub; in AndroidX allowStateLoss chooses a state-loss
        // commit, and fromOnDismiss skips dismissing the dialog again.
        dismissInternal();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!dismissing) {
            dismissInternal();
        }
    }

    private void dismissInternal() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (fragmentManager != null && added) {
            fragmentManager.beginTransaction().remove(this).commit();
        }
    }

    @Override
    void createView(LayoutInflater inflater) {
        dismissing = false;
        dialog = onCreateDialog(null);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        super.createView(LayoutInflater.from(dialog.getContext()));
        if (view != null) {
            dialog.setContentView(view);
        }
        if (!isFinishing(host)) {
            dialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            dismissing = true;
            dialog.dismiss();
            dialog = null;
        }
    }
}
