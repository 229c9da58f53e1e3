package app.core2;

import android.content.Context;

/** What an ad runs with: the app context, the session settings, the SDK session, the device config and the event logger. */
public class AdEnvironment {
    public final Context context;
    public final Object settings;
    public final Object session;
    public final Object device;
    public final EventLogger logger;

    public AdEnvironment(Context context, Object settings, Object session, Object device, EventLogger logger) {
        this.context = context;
        this.settings = settings;
        this.session = session;
        this.device = device;
        this.logger = logger;
    }
}
