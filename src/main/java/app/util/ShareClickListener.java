/*
 * Dialog click handler that builds an intent carrying the stored text as an extra, wraps it in a
 * chooser and starts it from the owning LongPressHandler's context through
 * WebUtils.startActivitySafely. The which argument is ignored, so any button launches the chooser.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import ads.webview.AdServices;

import java.util.Objects;

public final class ShareClickListener implements DialogInterface.OnClickListener {
  public final LongPressHandler owner;
  public final String text;

  @Override public final void onClick(DialogInterface dialog, int which) {
    LongPressHandler owner = this.owner;
    String text = this.text;
    Objects.requireNonNull(owner);
    AdServices services = AdServices.INSTANCE;
    WebUtils webUtils = services.webUtils;
    Context context = owner.context;
    Intent intent = new Intent(StringTable.StringDecoder.decode("", ""));
    // setType returns the same intent, so reassigning keeps the same object.
    intent = intent.setType(StringTable.StringDecoder.decode("", ""));
    String extraKey = StringTable.StringDecoder.decode("", "");
    intent.putExtra(extraKey, text);
    // createChooser returns a new intent that wraps the original one as its target.
    intent = Intent.createChooser(intent, StringTable.StringDecoder.decode("", ""));
    WebUtils.startActivitySafely(context, intent);
  }

  public ShareClickListener(LongPressHandler owner, String text) {
    this.owner = owner;
    this.text = text;
  }
}
