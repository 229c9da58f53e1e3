/*
 * Handles a message whose parameter map holds a required value. When that value is non-empty, the
 * handler builds an intent with a fixed action and type, adds the value and an optional second
 * value as extras, and starts an activity through WebUtils. The query methods ask the package
 * manager and the permission check about the device; hasMediaSupport relies on canHandle.
 */
package app.core2;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import ads.webview.AdServices;
import stringtable.MessageBuilder;
import app.util.DebugLog;
import app.util.WebUtils;

public final class IntentHandler implements MessageHandler {

    public final Context context;

    public IntentHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void handle(Object obj, Map map) {
        // If the key is missing or its value is empty, the handler does nothing.
        if (map.containsKey(MessageBuilder.build("", "")) && !TextUtils.isEmpty((CharSequence) map.get(MessageBuilder.build("", "")))) {
            DebugLog.logChunked(MessageBuilder.build("", "") + ((String) map.get(MessageBuilder.build("", ""))));
            Intent intent = new Intent();
            intent.setAction(MessageBuilder.build("", ""));
            intent.setType(MessageBuilder.build("", ""));
            intent.putExtra(MessageBuilder.build("", ""), (String) map.get(MessageBuilder.build("", "")));
            // The second extra is added only when its key is present, and its value may be null.
            if (map.containsKey(MessageBuilder.build("", ""))) {
                intent.putExtra(MessageBuilder.build("", ""), (String) map.get(MessageBuilder.build("", "")));
            }
            try {
                WebUtils webUtils = AdServices.core.webUtils;
                WebUtils.startActivitySafely(this.context, intent);
            } catch (ActivityNotFoundException e) {
                AdServices.core.errorReporter.report(e, MessageBuilder.build("", ""));
            }
        }
    }

    /** Whether an activity on the device takes the intent. */
    public final boolean canHandle(Intent intent) {
        // Flag 0 applies no resolve filter flags, and a null list counts as no match.
        List<ResolveInfo> activities = this.context.getPackageManager().queryIntentActivities(intent, 0);
        return activities != null && !activities.isEmpty();
    }

    /** Whether the app may write to shared storage. */
    public final boolean hasWriteAccess() {
        return this.context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether an activity on the device plays videos. */
    public final boolean hasMediaSupport() {
        return canHandle(new Intent(Intent.ACTION_VIEW).setType("video/*"));
    }
}
