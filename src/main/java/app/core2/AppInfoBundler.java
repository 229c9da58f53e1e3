/*
 * Fills an Android Bundle with request attributes taken from a PackageSignalTask and a tag list.
 * It writes a fixed integer, the tags and the clock's extras. It then adds optional flags and
 * strings chosen from adConfig codes, a content array from the stored config, the ad count,
 * renderer information and a media-session flag. Before reading the stored config, it resets it
 * when the installed version code exceeds the stored version, so data kept from an older build is
 * not reused.
 */
package app.core2;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppInfoBundler implements ValueWriter {

  public final PackageSignalTask params;
  public final ArrayList<String> tags;

  public AppInfoBundler(PackageSignalTask params, ArrayList<String> tags) {
    this.params = params;
    this.tags = tags;
  }

  @Override
  public final void write(Object target) {
    PackageSignalTask params = this.params;
    ArrayList<String> tags = this.tags;
    Bundle output = (Bundle) target;

    String key;
    String value;

    output.putInt(StringTable.StringDecoder.decode("", ""), 3);
    output.putStringArrayList(StringTable.StringDecoder.decode("", ""), tags);
    output.putStringArrayList(StringTable.StringDecoder.decode("", ""), params.signalClock.extras);

    // Add additional optional data to the output bundle
    if (params.signalClock.adConfig.level > 3) {
      output.putBoolean(StringTable.StringDecoder.decode("", ""), true);
      // Each source code picks an encoded string that is decoded below; any code outside 1 to 4
      // takes the default branch.
      switch (params.signalClock.adConfig.source) {
        case 1:
          value = "HJkaft8Abhs=\n";
          break;
        case 2:
          value = "";
          break;
        case 3:
          value = "";
          break;
        case 4:
          value = "";
          break;
        default:
          value = "";
          break;
      }
      value = StringTable.StringDecoder.decode("", value);
      // The decoded value is written only when it differs from a fixed decoded sentinel, so some
      // codes produce no entry at all.
      if (!StringTable.StringDecoder.decode("", "").equals(value)) {
        output.putString(StringTable.StringDecoder.decode("", ""), value);
      }
    }

    // type goes through the same choose, decode and compare step as source, but it applies at
    // every level, not only above 3.
    switch (params.signalClock.adConfig.type) {
      case 0:
        value = "";
        break;
      case 1:
        value = "";
        break;
      case 2:
        value = "";
        break;
      default:
        value = "";
        break;
    }
    value = StringTable.StringDecoder.decode("", value);
    if (!StringTable.StringDecoder.decode("", "").equals(value)) {
      output.putString(StringTable.StringDecoder.decode("", ""), value);
    }

    output.putBoolean(StringTable.StringDecoder.decode("", ""), params.signalClock.adConfig.personalized);
    output.putBoolean(StringTable.StringDecoder.decode("", ""), params.signalClock.adConfig.restricted);

    // A limit of 0 leaves out both the verified flag and the limit itself.
    if (params.signalClock.adConfig.limit != 0) {
      output.putBoolean(StringTable.StringDecoder.decode("", ""), params.signalClock.adConfig.verified);
      output.putInt(StringTable.StringDecoder.decode("", ""), params.signalClock.adConfig.limit);
    }

    // Reset the stored data when the app's version code grows
    int versionCode = 0;
    // A missing packageInfo leaves versionCode at 0, which cannot exceed a non-negative stored
    // version, so no reset happens.
    if (params.packageInfo != null) {
      versionCode = params.packageInfo.versionCode;
    }
    // For example, with stored version 40 and installed 41, the config is reset and setHeight
    // receives 41; 41 against 41 leaves the config as it is.
    if (versionCode > params.config.getVersion()) {
      params.config.reset();
      params.config.setHeight(versionCode);
    }
    JSONObject filtered = params.config.toJson();
    String serialized = null;
    if (filtered != null) {
      // Only the array keyed by contentId is sent; a null JSON, a missing key or an empty
      // serialization writes nothing.
      JSONArray contentArray = filtered.optJSONArray(params.signalClock.contentId);
      if (contentArray != null) {
        serialized = contentArray.toString();
      }
    }
    if (!TextUtils.isEmpty(serialized)) {
      output.putString(StringTable.StringDecoder.decode("", ""), serialized);
    }

    int maxAds = params.signalClock.maxAds;
    // A count of 1 or less is left out; for example, 3 is written.
    if (maxAds > 1) {
      output.putInt(StringTable.StringDecoder.decode("", ""), maxAds);
    }

    VersionedLabel renderer = params.signalClock.dispatcher;
    if (renderer != null) {
      // With no label, the renderer's numbers pick a key and encoded-value pair: a versionCode of
      // 2 or more switches on level, and a lower one switches on code.
      if (TextUtils.isEmpty(renderer.label)) {
        if (renderer.versionCode >= 2) {
          switch (renderer.level) {
            case 2:
              value = "";
              key = "";
              break;
            case 3:
              value = "";
              key = "";
              break;
            default:
              value = "";
              key = "";
              break;
          }
        } else {
          switch (renderer.code) {
            case 1:
              value = "";
              key = "";
              break;
            case 2:
              value = "";
              key = "";
              break;
            default:
              // Unknown codes are logged but still receive the default pair, so this branch always
              // writes a string.
              Logger2.errorChunked(StringTable.StringDecoder.decode("", "") + renderer.code + StringTable.StringDecoder.decode("", ""));
              value = "";
              key = "";
              break;
          }
        }
        value = StringTable.StringDecoder.decode(key, value);
        output.putString(StringTable.StringDecoder.decode("", ""), value);
      } else {
        // A non-empty label is written as is, instead of the mapped string.
        output.putString(StringTable.StringDecoder.decode("", ""), renderer.label);
      }
      // This flag is set whenever a renderer exists, whether or not it has a label.
      output.putBoolean(StringTable.StringDecoder.decode("", ""), true);
    }

    // Only presence is recorded; the session object itself is not stored.
    if (params.signalClock.resolveMediaSession() != null) {
      output.putBoolean(StringTable.StringDecoder.decode("", ""), true);
    }
  }
}
