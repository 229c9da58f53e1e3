// Stands in for Play services measurement's dynamite service (com.google.android.gms.measurement.internal).
// The measurement module ships with Play services, which is absent here: nothing creates this service, and it
// holds no measurement manager until one is handed to it.
package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementManager;

public final class AppMeasurementDynamiteService {
    public MeasurementManager c;
}
