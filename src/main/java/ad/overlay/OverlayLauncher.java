package ad.overlay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

/** Starts the activity an ad's overlay was opened for: the intent its AdOverlayInfo carries, or one built from its url. */
public final class OverlayLauncher {

    /** Starts what info describes from activity; false when there is nothing to start or no activity takes it. */
    public boolean checkOverlayAllowed(Activity activity, AdOverlayInfo info, Object listener, IBinder resultListener) {
        if (info == null) {
            return false;
        }
        Intent intent = info.intent;
        if (intent == null) {
            if (TextUtils.isEmpty(info.url)) {
                return false;
            }
            intent = new Intent(TextUtils.isEmpty(info.action) ? Intent.ACTION_VIEW : info.action);
            intent.setDataAndType(Uri.parse(info.url), TextUtils.isEmpty(info.mimeType) ? null : info.mimeType);
            if (!TextUtils.isEmpty(info.packageName)) {
                intent.setPackage(info.packageName);
            }
            if (!TextUtils.isEmpty(info.componentName)) {
                ComponentName component = ComponentName.unflattenFromString(info.componentName);
                if (component != null) {
                    intent.setComponent(component);
                }
            }
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
