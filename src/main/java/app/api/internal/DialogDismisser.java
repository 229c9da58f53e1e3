/*
 * Pairs an ErrorResolver with a dialog. dismissIfShowing first notifies the resolver's callback of
 * cancellation, then dismisses the dialog only if it is showing.
 */
package app.api.internal;

import android.app.Dialog;

public final class DialogDismisser {

  public final ErrorResolver resolver;
  public final Dialog dialog;

  public DialogDismisser(ErrorResolver errorResolver, Dialog dialog) {
    resolver = errorResolver;
    this.dialog = dialog;
  }

  public final void dismissIfShowing() {
    resolver.lifecycleFragment.onResolutionCancelled();
    if (dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
