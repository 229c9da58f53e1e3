/*
 * Handler that answers which of a batch of intent descriptions, sent as a JSON string, some
 * activity on the device could open. It parses the JSON and builds an Intent for each array item.
 * The Intent comes from the item's intent URI or, failing that, from its separate data, action,
 * type, package and component fields. Each Intent is resolved through the PackageManager and
 * stored as a boolean under the item's key. The result object, or an empty object when the input
 * or its array cannot be parsed, goes back through the view's onEvent callback.
 */
package app.core2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import ads.webview.AppGlobals;
import app.text.MessageBuilder;

import java.net.URISyntaxException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClickTrackerHandler implements MessageHandler {
    public static final ClickTrackerHandler INSTANCE = new ClickTrackerHandler();

    // reports for each requested intent whether an activity can handle it
    @Override
    public final void handle(Object obj, Map map) {
        // The caller must pass an object that is both an ActivityContextProvider and an
        // AdEventListener2; other types throw ClassCastException.
        ActivityContextProvider view = (ActivityContextProvider) obj;
        HandlerEntry defaultEntry = MessageHandlers.DEFAULT_ENTRY;
        PackageManager packageManager = view.getContext().getPackageManager();
        String str = (String) map.get(MessageBuilder.decode("", ""));
        JSONObject json;
        JSONArray items = null;
        try {
            json = new JSONObject(str);
        } catch (JSONException unused) {
            json = null;
        }
        // Unparseable input ends early with an empty result object, so the caller still gets a
        // reply.
        if (json == null) {
            JSONObject jSONObject = new JSONObject();
            ((AdEventListener2) view).onEvent(MessageBuilder.decode("", ""), jSONObject);
            return;
        }
        // A missing or non-array field leaves items null and leads to the same early empty reply.
        try {
            items = json.getJSONArray(MessageBuilder.decode("", ""));
        } catch (JSONException unused2) {
        }
        if (items == null) {
            JSONObject jSONObject2 = new JSONObject();
            ((AdEventListener2) view).onEvent(MessageBuilder.decode("", ""), jSONObject2);
            return;
        }
        JSONObject results = new JSONObject();
        for (int i = 0; i < items.length(); i++) {
            try {
                JSONObject item = items.getJSONObject(i);
                // optString returns an empty string for absent fields, which the isEmpty checks
                // below treat as unset.
                String key = item.optString(MessageBuilder.decode("", ""));
                String data = item.optString(MessageBuilder.decode("", ""));
                String action = item.optString(MessageBuilder.decode("", ""));
                String type = item.optString(MessageBuilder.decode("", ""));
                String packageName = item.optString(MessageBuilder.decode("", ""));
                String component = item.optString(MessageBuilder.decode("", ""));
                String intentUri = item.optString(MessageBuilder.decode("", ""));
                Intent intent = null;
                // A non-empty intent URI takes priority; the separate fields are used only when it
                // is absent or fails to parse.
                if (!TextUtils.isEmpty(intentUri)) {
                    try {
                        intent = Intent.parseUri(intentUri, 0);
                    } catch (URISyntaxException e) {
                        Logger2.errorWithThrowable(MessageBuilder.decode("", "").concat(String.valueOf(intentUri)), e);
                    }
                }
                if (intent == null) {
                    intent = new Intent();
                    if (!TextUtils.isEmpty(data)) {
                        intent.setData(Uri.parse(data));
                    }
                    if (!TextUtils.isEmpty(action)) {
                        intent.setAction(action);
                    }
                    if (!TextUtils.isEmpty(type)) {
                        // setType runs after setData, and Intent.setType clears previously set
                        // data, so an item giving both keeps only the type.
                        intent.setType(type);
                    }
                    if (!TextUtils.isEmpty(packageName)) {
                        intent.setPackage(packageName);
                    }
                    if (!TextUtils.isEmpty(component)) {
                        // Only the first separator splits the string: with one separator it
                        // becomes package and class name, with more the rest stays in the class
                        // name, and with none no component is set.
                        String[] split = component.split(MessageBuilder.decode("", ""), 2);
                        if (split.length == 2) {
                            intent.setComponent(new ComponentName(split[0], split[1]));
                        }
                    }
                }
                ResolveInfo resolveInfo = null;
                try {
                    // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities accepting the
                    // default category count.
                    resolveInfo = packageManager.resolveActivity(intent, 65536);
                } catch (NullPointerException e) {
                    // A NullPointerException during resolution is reported, and the item is
                    // recorded as not resolvable.
                    AppGlobals.INSTANCE.errorReporter.report(e, intent.toString());
                }
                try {
                    // Items sharing a key overwrite each other, so the last one wins; items
                    // without a key land under the empty key.
                    results.put(key, resolveInfo != null);
                } catch (JSONException e) {
                    Logger2.errorWithThrowable(MessageBuilder.decode("", ""), e);
                }
            } catch (JSONException e) {
                // A malformed array element is logged and skipped, and the loop goes on with the
                // next item.
                Logger2.errorWithThrowable(MessageBuilder.decode("", ""), e);
            }
        }
        ((AdEventListener2) view).onEvent(MessageBuilder.decode("", ""), results);
    }
}
