/*
 * Base class for components attached to an ad view host. The constructor takes the host's context
 * and a session string from AdServices, and keeps the host only through a weak reference. Each
 * post method wraps its arguments in a task object and posts it to DeviceUtils.mainHandler, so the
 * reporting runs on that handler's thread rather than the caller's. The feature queries that take
 * extra arguments or a callback fall back to the one-argument abstract hasFeature. The lifecycle
 * hooks and release do nothing unless a subclass overrides them.
 */
package app.core2;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;
import ads.webview.AdServices;

@ParametersAreNonnullByDefault
public abstract class AbstractEventReporter implements Releasable {
    public final Context context;
    public final String sessionId;
    /**
     * Weak so the reporter does not keep the host alive; get() returns null once the host has been
     * collected.
     */
    public final WeakReference ownerRef;

    public abstract void initialize();

    public AbstractEventReporter(AdViewHost externalAdViewHelper) {
        Context context = externalAdViewHelper.getContext();
        this.context = context;
        // Despite the field name, the value is the user-agent string AdServices builds from this
        // context and the host config's name.
        this.sessionId = AdServices.INSTANCE.utils.getUserAgent(context, externalAdViewHelper.getConfig().name);
        this.ownerRef = new WeakReference(externalAdViewHelper);
    }

    public static void dispatchEvent(AbstractEventReporter abstractEventReporter, Map map) {
        // If the host has already been collected, the event map is dropped without any report.
        AdEventListener2 adEventListener = (AdViewHost) abstractEventReporter.ownerRef.get();
        if (adEventListener != null) {
            adEventListener.onEventMap(StringTable.MessageBuilder.decode("", ""), map);
        }
    }

    public void onEnterState(int i) {
    }

    public void onExitState(int i) {
    }

    public void onPause(int i) {
    }

    public void onResume(int i) {
    }

    public abstract boolean hasFeature(String str);

    /**
     * The extra arguments and the callback are ignored here, so the answer comes only from
     * hasFeature(str).
     */
    public boolean hasFeatureWithCallback(String str, String[] strArr, DeferredQueryTask deferredQueryTask) {
        return hasFeature(str);
    }

    public boolean hasFeatureWithArgs(String str, String[] strArr) {
        return hasFeature(str);
    }

    @Override
    public void release() {
    }

    public final void postEvent(String str, String str2, String str3, String str4) {
        DeviceUtils.mainHandler.post(new ErrorReportRunnable(this, str, str2, str3, str4));
    }

    public final void hasFeatureFinish(String str, String str2, int i) {
        DeviceUtils.mainHandler.post(new ReportTask(this, str, str2, i));
    }

    public final void postLongEvent(String str, String str2, long j) {
        DeviceUtils.mainHandler.post(new LongEventReportTask(this, str, str2, j));
    }

    public final void postMetrics(String str, String str2, long j, long j2, boolean z, long j3, long j4, long j5, int i, int i2) {
        // The boolean moves behind the three trailing longs when passed to AnalyticsReportTask, so
        // that constructor's argument order differs from this method's.
        DeviceUtils.mainHandler.post(new AnalyticsReportTask(this, str, str2, j, j2, j3, j4, j5, z, i, i2));
    }
}
