/*
 * Builds a JSON description of the host application: its label, its package name, a metadata
 * string from WebUtils and, when one can be drawn, its icon as a Base64 PNG together with the
 * icon's width and height. The constructor reads the icon size once from the SDK settings. The
 * first successful call to buildAppInfo stores the encoded icon in iconBase64, so later calls skip
 * the drawing and compression.
 */
package app.core2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import ads.webview.AdServices;
import app.instant.PackageHelper;
import app.instant.PackageManagerHolder;
import app.remote2.AdSdk;
import app.util.WebUtils;

public final class AppInfoCollector {
  /**
   * Empty means no icon has been encoded yet, or the last icon lookup failed; in both cases the
   * next buildAppInfo call tries again.
   */
  public String iconBase64 = "";

  public final int iconWidth;
  public final int iconHeight;
  public final Context context;
  public final ApplicationInfo applicationInfo;

  public AppInfoCollector(Context context) {
    this.context = context;
    applicationInfo = context.getApplicationInfo();

    IntPreference iconWidthKey = ConstantTable.ICON_WIDTH;
    AdSdk sdk = AdSdk.INSTANCE;
    // The setting must be present and hold an Integer, because the value is cast and then unboxed.
    iconWidth = ((Integer) sdk.settings.get(iconWidthKey)).intValue();

    IntPreference iconHeightKey = ConstantTable.ICON_HEIGHT;
    iconHeight = ((Integer) sdk.settings.get(iconHeightKey)).intValue();
  }

  public final JSONObject buildAppInfo() throws JSONException {
    JSONObject obj = new JSONObject();


    // If the label lookup throws NameNotFoundException, the label key is left out and the
    // remaining fields are still written.
    try {
      PackageHelper pm = PackageManagerHolder.get(context);
      CharSequence label = pm.getApplicationLabel(applicationInfo.packageName);
      obj.put(StringTable.MessageBuilder.decode("", ""), label);
    } catch (PackageManager.NameNotFoundException ignored) {}

    obj.put(StringTable.MessageBuilder.decode("", ""), applicationInfo.packageName);

    WebUtils webUtils = AdServices.INSTANCE.webUtils;
    String meta = WebUtils.getApplicationMetaString(context);
    obj.put(StringTable.MessageBuilder.decode("", ""), meta);


    // The icon is drawn and encoded only while no result is cached.
    if (iconBase64.isEmpty()) {
      Drawable icon2;

      try {
        PackageHelper holder = PackageManagerHolder.get(context);
        ApplicationInfo info = holder.context.getPackageManager().getApplicationInfo(applicationInfo.packageName, 0);
        holder.context.getPackageManager().getApplicationLabel(info);
        icon2 = holder.context.getPackageManager().getApplicationIcon(info);
      } catch (PackageManager.NameNotFoundException e) {
         icon2 = null;
      }

      String encoded;
      Bitmap bitmap;
      ByteArrayOutputStream stream;
      // With no drawable the empty string is stored, so the icon fields are left out of this
      // object and the lookup runs again next time.
      if (icon2 == null) {
        encoded = "";
      } else {
        int width = this.iconWidth;
        int height = this.iconHeight;
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        // Setting the bounds scales the drawable to the configured size before it is drawn into a
        // bitmap of that same size; with 96 by 96 settings, any icon comes out as 96 by 96
        // ARGB_8888.
        icon2.setBounds(0, 0, width, height);
        bitmap = Bitmap.createBitmap(this.iconWidth, this.iconHeight, bitmapConfig);
        Canvas canvas = new Canvas(bitmap);
        icon2.draw(canvas);
        stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // PNG is lossless, so the quality of 100 has no effect; NO_WRAP keeps the Base64 text on
        // one line with no line breaks.
        encoded = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
      }

      this.iconBase64 = encoded;
    }

    // The icon and both of its dimensions are written together or not at all.
    if (!this.iconBase64.isEmpty()) {
      obj.put(StringTable.MessageBuilder.decode("", ""), this.iconBase64);
      obj.put(StringTable.MessageBuilder.decode("", ""), this.iconWidth);
      obj.put(StringTable.MessageBuilder.decode("", ""), this.iconHeight);
    }
    return obj;
  }}
