/*
 * Click listener for the positive button of MessageDialogTask's dialog. It parses a fixed URI and
 * launches it with the owning task's context, whatever button index is passed.
 */
package app.util;

import android.content.DialogInterface;
import android.net.Uri;

import ads.webview.AdServices;
import app.text.StringDecoder;

public final class OpenLinkClickListener implements DialogInterface.OnClickListener {
  public final MessageDialogTask owner;

  public OpenLinkClickListener(MessageDialogTask owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    WebUtils webUtils = AdServices.instance.webUtils;
    Uri uri = Uri.parse(StringDecoder.decode("", ""));
    WebUtils.launchUri(owner.context, uri);
  }
}
