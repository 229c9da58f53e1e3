// Stand-in for Play services' measurement dynamite service (com.google.android.gms.measurement.internal): the
// remote entry to the measurement engine. Play services' own process is absent here: no engine is handed in until
// the app's own measurement code sets c.
package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementManager;

public class AppMeasurementDynamiteService {
    /** The measurement engine the service's calls reach. */
    public MeasurementManager c;
}
