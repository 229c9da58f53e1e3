/*
 * Dialog button handler that downloads the owner's image through the system DownloadManager. The
 * file is saved into the public Pictures directory under the given file name, with media scanning
 * allowed and a notification shown.
 */
package app.core2;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import ads.webview.AdServices;
import app.base.MessageBuilder;
import app.util.WebUtils;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
  public final String fileName;

  public final ImageDownloadAction owner;

  public final String url;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    DownloadManager downloadManager = (DownloadManager)this.owner.activity.getSystemService(MessageBuilder.decode("", ""));
    try {
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.url));
      // Android throws IllegalStateException here if the external directory cannot be used; the
      // catch below reports that through owner.fail instead of enqueueing.
      request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, this.fileName);
      WebUtils webUtils = AdServices.INSTANCE.webUtils;
      request.allowScanningByMediaScanner();
      // Value 1 is DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the
      // notification stays visible after the download completes.
      request.setNotificationVisibility(1);
      downloadManager.enqueue(request);
      return;
    } catch (IllegalStateException illegalStateException) {
      this.owner.fail(MessageBuilder.decode("", ""));
      return;
    } 
  }

  public DownloadClickListener(ImageDownloadAction owner, String url, String fileName) {
    this.owner = owner;
    this.url = url;
    this.fileName = fileName;
  }
}
