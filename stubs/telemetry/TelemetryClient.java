// Stand-in for Play services' telemetry logging client (it reports API call statistics to Play services). The
// service is absent here: what is logged goes nowhere.
package telemetry;

import android.content.Context;

import app.base.ConfigListResponse;

public final class TelemetryClient {
    public final Context context;

    public TelemetryClient(Context context) {
        this.context = context;
    }

    public void log(ConfigListResponse response) {
    }
}
