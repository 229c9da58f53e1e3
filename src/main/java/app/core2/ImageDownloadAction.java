/*
 * Offers to download an image named by a URL in the params map, after checking that there is an
 * activity, that ExternalStorageChecker passes and that a permission is granted. Each failed check
 * calls fail with a message and returns. When every check passes, an alert dialog is shown. Its
 * positive button passes the URL and its last path segment to DownloadClickListener, and its
 * negative button goes to ClickHandler2. The dialog texts come from resources when they exist and
 * from StringTable strings otherwise.
 */
package app.core2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.applovin.mediation.R;

import java.util.Map;

import ads.webview.AdServices;
import app.instant.PackageHelper;
import app.instant.PackageManagerHolder;
import app.util.CallableRunner;
import app.util.WebUtils;

public final class ImageDownloadAction extends BaseAction {
  public final Map params;
  public final Activity activity;

  @Override
  public final void run() {
    Activity activity = this.activity;
    // The activity comes from config at construction and may be null.
    if (activity == null) {
      fail(StringTable.MessageBuilder.decode("", ""));
      return;
    }

    AdServices services = AdServices.INSTANCE;
    WebUtils utils = services.webUtils;

    StringTable.MessageBuilder.decode("",
            "");

    boolean permissionGranted = false;
    // The permission is checked only when the storage check returns true; otherwise
    // permissionGranted stays false and the action fails.
    if (((Boolean) CallableRunner.run(activity, ExternalStorageChecker.instance)).booleanValue()) {
      PackageHelper pm = PackageManagerHolder.get(activity);
      String permission = StringTable.MessageBuilder.decode("",
              "");
      // A result of 0 is PackageManager.PERMISSION_GRANTED, and this check passes if either the
      // calling process or this one holds the permission.
      if (pm.context.checkCallingOrSelfPermission(permission) == 0) {
        permissionGranted = true;
      } else {
        permissionGranted = false;
      }
    }

    if (!permissionGranted) {
      fail(StringTable.MessageBuilder.decode("", ""));
      return;
    }

    // The value must be a String, or the cast throws.
    String url = (String) params.get(StringTable.MessageBuilder.decode("", ""));

    // isEmpty treats both a missing entry (null) and an empty string as empty.
    if (TextUtils.isEmpty(url)) {
      fail(StringTable.MessageBuilder.decode("", ""));
      return;
    }

    // Text that URLUtil does not recognize as a URL fails here, and the bad URL is appended to the
    // message.
    if (!URLUtil.isValidUrl(url)) {
      fail(StringTable.MessageBuilder.decode("",
              "").concat(String.valueOf(url)));
      return;
    }

    Uri parsed = Uri.parse(url);
    // getLastPathSegment returns null when the path is empty, for example for a URL that has only
    // a host; the check below rejects that case.
    String slug = parsed.getLastPathSegment();

    // The segment must also match a pattern taken from StringTable.
    if (TextUtils.isEmpty(slug) || !slug.matches(StringTable.MessageBuilder.decode("",
            ""))) {
      String sb = StringTable.MessageBuilder.decode("",
              "").concat(String.valueOf(slug));
      fail(sb);
      return;
    }

    // Resources may be null, and then each of the four dialog texts falls back to a StringTable
    // string.
    Resources resources = services.environment.getResources();

    AlertDialog.Builder builder = WebUtils.createAlertDialogBuilder(activity);
    String title;
    String message;
    String positive;
    String negative;

    if (resources != null) {
      title = resources.getString(R.string.s1);
    } else {
      title = StringTable.MessageBuilder.decode("", "");
    }
    builder.setTitle(title);

    if (resources != null) {
      message = resources.getString(R.string.s2);
    } else {
      message = StringTable.MessageBuilder.decode("", "");
    }
    builder.setMessage(message);

    if (resources != null) {
      positive = resources.getString(R.string.s3);
    } else {
      positive = StringTable.MessageBuilder.decode("", "");
    }
    builder.setPositiveButton(positive, new DownloadClickListener(this, url, slug));

    if (resources != null) {
      negative = resources.getString(R.string.s4);
    } else {
      negative = StringTable.MessageBuilder.decode("", "");
    }
    builder.setNegativeButton(negative, new ClickHandler2(this));

    // Once the dialog is shown, run returns without calling fail, and the outcome is left to the
    // two click listeners.
    builder.create().show();
    return;
  }

  public ImageDownloadAction(Config config, Map params) {
    super(config, StringTable.MessageBuilder.decode("", ""));
    this.params = params;
    activity = config.getActivity();
  }
}
