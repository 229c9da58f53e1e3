/*
 * Parses a JSON config object into an unmodifiable list of entries and five optional string lists.
 * Each element of one required array is turned into a JsonConfig, and elements that fail to parse
 * are skipped rather than failing the whole config. The string lists come from an optional nested
 * object and are all null when that object is absent.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.webview.AppGlobals;
import strings.StringDecoder;

public final class RemoteConfig {

  public final List<String> includeIds;
  public final List<String> excludeIds;
  public final List<String> segments;
  public final List<String> keywords;
  public final List<String> exclusions;

  /** Entries parsed from the config's array. */
  public final List items;

  public RemoteConfig(JSONObject json) throws JSONException {
    // Pretty-prints the whole input with two-space indentation only when the logger reports level
    // 2 as loggable, so the formatting cost is paid only then.
    final boolean debug = Logger2.isLoggable(2);
    if (debug) {
      Logger2.debugChunked(StringDecoder.decode("", "").concat(String.valueOf(json.toString(2))));
    }

    // getJSONArray throws JSONException when the key is missing or not an array, so such a config
    // fails construction.
    final JSONArray items = json.getJSONArray(StringDecoder.decode("", ""));
    final ArrayList<JsonConfig> mutableList = new ArrayList<>(items.length());
    int matchingIndex = -1;

    for (int i = 0; i < items.length(); i++) {
      JSONObject item;
      JsonConfig filter;
      try {
        item = items.getJSONObject(i);
        filter = new JsonConfig(item);
      } catch (JSONException e) {
        // A malformed element is dropped, but the loop index still advances, so later entries keep
        // their original array positions.
        continue;
      }
      StringDecoder.decode("", "").equalsIgnoreCase(filter.title);
      mutableList.add(filter);
      // Only the first entry whose keys contain the wanted string is recorded; later matches leave
      // the index unchanged.
      if (matchingIndex < 0) {
        for (Object key : filter.keys) {
          if (((String) key).equals(StringDecoder.decode("", ""))) {
            matchingIndex = i;
            break;
          }
        }
      }
    }
    items.length();
    // Wrapped as unmodifiable so the parsed entries cannot be changed through this field.
    this.items = Collections.unmodifiableList(mutableList);

    json.optString(StringDecoder.decode("", ""));
    json.optInt(StringDecoder.decode("", ""), -1);
    json.optLong(StringDecoder.decode("", ""), -1L);

    final JSONObject metadata = json.optJSONObject(StringDecoder.decode("", ""));
    // optJSONObject returns null for both a missing key and a non-object value, so both cases take
    // the else branch.
    if (metadata != null) {
      metadata.optLong(StringDecoder.decode("", ""), -1L);
      final JsonHelper dl = AppGlobals.AdServices.jsonHelper;
      this.includeIds = JsonHelper.optStringList(metadata, StringDecoder.decode("", ""));
      this.excludeIds = JsonHelper.optStringList(metadata, StringDecoder.decode("", ""));
      this.segments = JsonHelper.optStringList(metadata, StringDecoder.decode("", ""));
      this.keywords = JsonHelper.optStringList(metadata, StringDecoder.decode("", ""));
      this.exclusions = JsonHelper.optStringList(metadata, StringDecoder.decode("", ""));
      metadata.optBoolean(StringDecoder.decode("", ""), false);
      metadata.optLong(StringDecoder.decode("", ""), -1L);
      JsonParcelable.fromJsonArray(metadata.optJSONArray(StringDecoder.decode("", "")));
      metadata.optBoolean(StringDecoder.decode("", ""), false);
      metadata.optBoolean(StringDecoder.decode("", ""), false);
      metadata.optBoolean(StringDecoder.decode("", ""), false);
      metadata.optBoolean(StringDecoder.decode("", ""), false);
    } else {
      // These five lists are null rather than empty when the nested object is absent, so readers
      // must check for null.
      this.includeIds = null;
      this.excludeIds = null;
      this.segments = null;
      this.keywords = null;
      this.exclusions = null;
    }
  }
  }
