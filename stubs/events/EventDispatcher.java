// Stands in for the measurement SDK's API facade (the object apps call to log events through the measurement
// service); it only holds the service client that made it, as nothing here calls into it.
package events;

import app.expr.MeasurementService;

public final class EventDispatcher {
    public final MeasurementService service;

    public EventDispatcher(MeasurementService service) {
        this.service = service;
    }
}
