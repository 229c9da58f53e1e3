/*
 * Bundles four collaborators supplied at construction and offers two entry points. logEvent
 * reports a named event through the shared SessionHolder's request sender. createAdLoader obtains
 * a ServiceCallback3 from a BinderLookupTask.
 */
package app.remote2;

import android.content.Context;
import android.os.Bundle;

import app.core2.BinderAdapter;
import app.core2.ErrorReporter2;
import app.core2.RemoteAppService;
import app.core2.ServiceCallback3;
import app.core2.ServiceInterfaceFactory;

public final class AdSystemHelper {
    public final ClientFactory adConfig;
    public final AdCreatorFactory loaderFactory;
    public final ServiceInterfaceFactory adRequestMetadata;
    public final BinderAdapter adSettings;
    /**
     * Unlike the other fields, this one is mutable and is not set by the constructor, so it starts
     * as null.
     */
    public ErrorReporter2 interstitialAdSettings;

    /**
     * Builds a two-entry Bundle, where the second entry carries the caller's event name, and sends
     * it under the session settings' name.
     */
    public static void logEvent(Context context, String eventName) {
        Bundle params = new Bundle();
        params.putString(ic.a_2.a("", ""), ic.a_2.a("", ""));
        params.putString(ic.a_2.a("", ""), eventName);
        SessionHolder config = SessionHolder.INSTANCE;
        ic.a_2.a("", "");
        config.config.sendRequest(context, config.settings.name, params);
    }

    public final ServiceCallback3 createAdLoader(final Context context, final RemoteAppService RemoteAppService) {
        // The result of createAdInstance is cast, so an object of any other type throws
        // ClassCastException here.
        return (ServiceCallback3) new BinderLookupTask(context, RemoteAppService).createAdInstance(context, false);
    }

    public AdSystemHelper(
            final ClientFactory adConfig,
            final AdCreatorFactory loaderFactory,
            final ServiceInterfaceFactory adRequestMetadata,
            final BinderAdapter adSettings) {
        this.adConfig = adConfig;
        this.loaderFactory = loaderFactory;
        this.adRequestMetadata = adRequestMetadata;
        this.adSettings = adSettings;
    }
}
