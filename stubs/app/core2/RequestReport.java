// Stands in for the ads SDK's report to the ad service of an ad request that was not made (AdPresenter: a show
// refused while the app is in the background), sent from the SDK's shared background looper. The ad service is
// absent here, so there is no one to tell: the report is dropped, with no network call.
package app.core2;

import android.content.Context;
import android.os.Looper;

import app.remote.ReportType;

public final class RequestReport {
    public final Context context;
    public final Looper looper;

    public RequestReport(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    /** Would tell the ad service why the request was not made; it is absent, so the report is dropped. */
    public void send(ReportType type) {
    }
}
