/*
 * Fills a Bundle handed in by the caller with a nested report. The report holds the class name of
 * the top activity of the most recent running task, the width and height of the held AdSize, and
 * the held entries as a Parcelable array. write does nothing while the
 * ProtocolConstants.defaultOptions flag reads false. The constructor fixes the context, size and
 * list that every later write reads.
 */
package app.core2;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.List;

import ads.webview.AppGlobals;
import app.remote2.AdSize;

public final class TopActivityReporter implements ValueWriter {
    /**
     * Set once by the constructor and read on each write: context supplies the ActivityManager,
     * config the width and height, entries the optional Parcelable list.
     */
    public final Context context;
    public final AdSize config;
    public final List entries;

    /**
     * value must be a Bundle, or the cast throws ClassCastException; the report is nested into it,
     * replacing any earlier bundle stored under the same key.
     */
    @Override
    public final void write(Object value) {
        Bundle bundle = (Bundle) value;
        // While the flag reads false the caller's bundle is left untouched; get() must return a
        // Boolean, since a null would throw on unboxing.
        if (!((Boolean) ProtocolConstants.defaultOptions.get()).booleanValue()) {
            return;
        }
        Bundle reportBundle = new Bundle();
        app.util.WebUtils webUtils = AppGlobals.AdServices.instance.webUtils;
        Context context = this.context;
        String topActivityName = null;
        // Any exception raised while querying tasks is swallowed and leaves topActivityName null,
        // so a report is still produced.
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringTable.MessageBuilder.decode("", ""));
            if (activityManager != null) {
                // getRunningTasks(1) asks for at most one task, the most recent; each null or
                // empty step below leaves the name null.
                List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
                if (runningTasks != null && !runningTasks.isEmpty()) {
                    ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(0);
                    if (runningTaskInfo != null) {
                        ComponentName componentName = runningTaskInfo.topActivity;
                        if (componentName != null) {
                            topActivityName = componentName.getClassName();
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }
        // The key is stored even when the name is null, so readers see the key with a null value
        // rather than no key at all.
        reportBundle.putString(StringTable.MessageBuilder.decode("", ""), topActivityName);
        Bundle sizeBundle = new Bundle();
        AdSize adSize = this.config;
        sizeBundle.putInt(StringTable.MessageBuilder.decode("", ""), adSize.width);
        sizeBundle.putInt(StringTable.MessageBuilder.decode("", ""), adSize.height);
        reportBundle.putBundle(StringTable.MessageBuilder.decode("", ""), sizeBundle);
        // An empty list adds no key at all, unlike the activity name.
        if (!this.entries.isEmpty()) {
            List list = this.entries;
            // Every element must be Parcelable; otherwise copying into a Parcelable[] throws
            // ArrayStoreException.
            reportBundle.putParcelableArray(StringTable.MessageBuilder.decode("", ""), (Parcelable[]) list.toArray(new Parcelable[list.size()]));
        }
        bundle.putBundle(StringTable.MessageBuilder.decode("", ""), reportBundle);
    }

    /**
     * Stores the references exactly as given, without copying the list, so later changes to it
     * show up in the next write.
     */
    public TopActivityReporter(Context context, AdSize adSize, List list) {
        this.context = context;
        this.config = adSize;
        this.entries = list;
    }
}
