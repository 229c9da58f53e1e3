// Stands in for the ads SDK's ad inspector preview loader (the page that loads a test ad of a chosen format and
// shows it), which the sensor manager hands AdActionHandler: an AdPreloader. The ad service is absent, so every
// preview load answers no fill through the loaders' own failure callbacks.
package app.core2;

import android.content.Context;

public final class Dispatcher2 extends AdPreloader {
    public final Config config;
    /** The inspector's page, which the sensor manager's reports are sent to. */
    public final Config sink;
    public final ListeningExecutorService executor;
    /** The inspector's sensor manager, once it has started. */
    public SensorStateManager callback;

    public Dispatcher2(Context context, Config config, ListeningExecutorService executor) {
        super(context, new AdHost());
        this.config = config;
        this.sink = config;
        this.executor = executor;
    }
}
