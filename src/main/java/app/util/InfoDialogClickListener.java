/*
 * Handles clicks on a dialog whose choices are identified by five ids captured at construction,
 * each tied to an action on the shared LongPressHandler. onClick compares the clicked index with
 * the ids in a fixed order and acts on the first match, so if two ids are equal only the earlier
 * branch runs. The first id opens a second dialog summarising the owner's id; the others hand
 * tasks to the background or io executors, and the last two pick their tasks by whether the signal
 * manager is ready.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import ads.webview.AdServices;
import app.core2.BackgroundExecutors;
import app.core2.ListeningExecutorService;
import app.core2.Logger2;
import app.strings.JsonhtmlGetDecoder;

import java.util.Map;

public final class InfoDialogClickListener implements DialogInterface.OnClickListener {
    public final LongPressHandler owner;
    public final int confirmButtonId;
    public final int copyButtonId;
    public final int shareButtonId;
    public final int playButtonId;
    public final int cancelButtonId;

    public InfoDialogClickListener(LongPressHandler owner, int i, int i2, int i3, int i4, int i5) {
        this.owner = owner;
        this.confirmButtonId = i;
        this.copyButtonId = i2;
        this.shareButtonId = i3;
        this.playButtonId = i4;
        this.cancelButtonId = i5;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LongPressHandler owner = this.owner;
        int i = this.confirmButtonId;
        int i2 = this.copyButtonId;
        int i3 = this.shareButtonId;
        int i4 = this.playButtonId;
        int i5 = this.cancelButtonId;
        if (which == i) {
            // An AlertDialog is built only when the owner's context is an Activity; any other
            // context just logs a message.
            if (owner.context instanceof Activity) {
                String message;
                String str = owner.id;
                if (!TextUtils.isEmpty(str)) {
                    // The id is treated as a URL query string after a substitution pass, then
                    // split into parameters; each parameter becomes a line of name, separator and
                    // value followed by a blank line, and trim() drops the trailing blank lines.
                    Uri uri = new Uri.Builder().encodedQuery(str.replaceAll(
                            JsonhtmlGetDecoder.decode("", ""),
                            JsonhtmlGetDecoder.decode("", ""))).build();
                    StringBuilder stringBuilder = new StringBuilder();
                    WebUtils webUtils = AdServices.instance.webUtils;
                    Map<String, String> map = WebUtils.getQueryParams(uri);
                    for (String str2 : map.keySet()) {
                        stringBuilder.append(str2).append(
                                JsonhtmlGetDecoder.decode("", "")).append(
                                        (String) map.get(str2)).append("\n\n");
                    }
                    message = stringBuilder.toString().trim();
                    // A query that yields no parameters falls back to a fixed text, as does an
                    // empty id below, so the dialog message is never empty.
                    if (TextUtils.isEmpty(message)) {
                        message = JsonhtmlGetDecoder.decode("", "");
                    }
                } else {
                    message = JsonhtmlGetDecoder.decode("", "");
                }
                WebUtils webUtils2 = AdServices.instance.webUtils;
                AlertDialog.Builder alertDialogBuilder = WebUtils.createAlertDialogBuilder(
                        owner.context);
                alertDialogBuilder.setMessage(message);
                alertDialogBuilder.setTitle(
                        JsonhtmlGetDecoder.decode("", ""));
                // The positive button receives the same message text the dialog shows.
                alertDialogBuilder.setPositiveButton(JsonhtmlGetDecoder.decode("", ""),
                        new ShareClickListener(owner, message));
                alertDialogBuilder.setNegativeButton(
                        JsonhtmlGetDecoder.decode("", ""),
                        NoOpClickListener.instance);
                alertDialogBuilder.create().show();
                return;
            }
            Logger2.infoChunked(JsonhtmlGetDecoder.decode("", ""));
        } else if (which == i2) {
            Logger2.debugChunked(JsonhtmlGetDecoder.decode("", ""));
            BackgroundExecutors.backgroundExecutor.execute(new SwitchRunnable(owner, 0));
        } else if (which == i3) {
            Logger2.debugChunked(JsonhtmlGetDecoder.decode("", ""));
            BackgroundExecutors.backgroundExecutor.execute(new ConfigUpdateTask(
                    owner));
        } else if (which == i4) {
            ListeningExecutorService ioCache = BackgroundExecutors.ioExecutor;
            ListeningExecutorService backgroundCache = BackgroundExecutors.backgroundExecutor;
            // When the signal manager is ready the cleanup task runs directly on the io executor;
            // otherwise a kind 0 DispatchTask2 runs on the background executor and either starts
            // the owner's task on the io executor or enqueues it, depending on whether the queue
            // already holds it.
            if (AdServices.instance.signalManager.isReady()) {
                ioCache.execute(new CacheCleanupTask(owner));
            } else {
                backgroundCache.execute(new DispatchTask2(owner, ioCache, 0));
            }
        } else if (which == i5) {
            ListeningExecutorService ioCache2 = BackgroundExecutors.ioExecutor;
            ListeningExecutorService backgroundCache2 = BackgroundExecutors.backgroundExecutor;
            // Same readiness split as above, with a different pair of tasks.
            if (AdServices.instance.signalManager.isReady()) {
                ioCache2.execute(new DispatchRunnable(owner, 0));
            } else {
                backgroundCache2.execute(new ArgsRunnable(owner, ioCache2, 0));
            }
        }
    }
}
