/*
 * Exposes one AdSdk under eight static names and one PrefsCache under eleven field names, so every
 * name leads to the same object. Only measurement is a separate object, a MeasurementClient made
 * once with the single instance.
 */
package app.remote2;

import app.core2.PrefsCache;

/** The ad SDK's settings holder: one flag store, reached under the names its callers use, and its measurement client. */
public final class AdSdk {
    public static final AdSdk instance = new AdSdk();
    /**
     * The aliases copy instance during class initialisation, after it has been assigned, so all of
     * them refer to the one object made above.
     */
    public static final AdSdk INSTANCE = instance;
    public static final AdSdk current = instance;
    public static final AdSdk services = instance;
    public static final AdSdk appServices = instance;
    public static final AdSdk components = instance;
    public static final AdSdk sessionHolder = instance;
    public static final AdSdk registry = instance;

    public final PrefsCache flags = new PrefsCache();
    /**
     * Instance fields initialise in declaration order, so flags is assigned first and each alias
     * after it copies the same PrefsCache.
     */
    public final PrefsCache flagStore = flags;
    public final PrefsCache flagValues = flags;
    public final PrefsCache settings = flags;
    public final PrefsCache settingsStore = flags;
    public final PrefsCache store = flags;
    public final PrefsCache config = flags;
    public final PrefsCache configStore = flags;
    public final PrefsCache contextHolder = flags;
    public final PrefsCache appContextHolder = flags;
    public final PrefsCache sCrashReporter = flags;
    public final app.core2.MeasurementClient measurement = new app.core2.MeasurementClient();
}
