/*
 * Runnable that shows an alert dialog with the given message and one of two titles, chosen by
 * useAltTitle. With neutralOnly there is a single dismiss button. Otherwise the positive button
 * opens a fixed link through OpenLinkClickListener and the negative button just closes the dialog.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;

import ads.webview.AdServices;
import app.text.StringDecoder;

public final class MessageDialogTask implements Runnable {
  public final boolean useAltTitle;
  public final Context context;
  public final String message;
  public final boolean neutralOnly;

  public MessageDialogTask(Context ctx, String message, boolean useAltTitle, boolean neutralOnly) {
    this.context = ctx;
    this.message = message;
    this.useAltTitle = useAltTitle;
    this.neutralOnly = neutralOnly;
  }

  @Override
  public final void run() {
    WebUtils webUtils = AdServices.instance.webUtils;
    AlertDialog.Builder builder = WebUtils.createAlertDialogBuilder(this.context);
    builder.setMessage(this.message);
    builder.setTitle(this.useAltTitle ? StringDecoder.decode("", "")
    : StringDecoder.decode("", ""));
    if (this.neutralOnly) {
      // A null listener means the button only dismisses the dialog.
      builder.setNeutralButton(StringDecoder.decode("", ""), null);
    } else {
      var openLink = new OpenLinkClickListener(this);
      builder.setPositiveButton(StringDecoder.decode("", ""),
          openLink);
      builder.setNegativeButton(StringDecoder.decode("", ""),
          null);
    }
    builder.create().show();
  }

}
