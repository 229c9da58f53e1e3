package ads.webview;

import android.os.Looper;

import app.core2.ActivityTracker;
import app.core2.ErrorReporter2;
import app.core2.JsonHelper;
import app.core2.MeasurementClient;
import app.expr.Supplier;
import app.stub.NoOpErrorReporter;
import app.time.Clock;
import app.time.DefaultClock;
import app.util.DebugLinkRegistry;
import app.util.PlaybackSession;
import app.util.SettingsStore;
import app.util.SharedLooper;
import app.util.WebUtils;
import debugger.AppInfoUtil;

/** The ad SDK's shared services, reached under the names its callers use. */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public static final AdServices instance = INSTANCE;
    public static final AdServices current = INSTANCE;
    public static final AdServices services = INSTANCE;
    public static final AdServices core = INSTANCE;
    public static final AdServices components = INSTANCE;
    public static final AdServices serviceLocator = INSTANCE;

    public final Clock clock = DefaultClock.getInstance();
    public final ErrorReporter2 errorReporter = new NoOpErrorReporter();
    public final ErrorReporter2 crashReporter = errorReporter;
    public final JsonHelper jsonHelper = new JsonHelper();
    public final ActivityTracker activityTracker = new ActivityTracker();
    public final LoggingServices loggingServices = new LoggingServices(this);
    public final LoggingServices logger = loggingServices;
    public final SettingsStore settingsStore = new SettingsStore();
    public final Supplier<SettingsStore> settingsProvider = () -> settingsStore;
    public final Supplier<SettingsStore> settingsHolder = settingsProvider;
    public final Supplier<SettingsStore> settingsSupplier = settingsProvider;
    public final Supplier<SettingsStore> provider = settingsProvider;
    public final SdkState appState = new SdkState();
    public final SdkState runtime = appState;
    public final SdkState appContextHolder = appState;
    public final SdkState runtimeInfo = appState;
    public final SdkState environment = appState;
    public final SdkState monitor = appState;
    public static final AdServices diagnostics = INSTANCE;
    public final ErrorReporter2 reporter = errorReporter;
    public final WebUtils webUtils = new WebUtils();
    public final WebUtils utils = webUtils;
    public final DebugLinkRegistry seekMap = new DebugLinkRegistry();
    public final DebugLinkRegistry queue = seekMap;
    public final DebugLinkRegistry requestHandler = seekMap;
    public final MeasurementClient manager = new MeasurementClient();
    public final app.core2.RequestTracker requestTracker = new app.core2.RequestTracker();
    public final app.core2.MeasurementTracker tracker = new app.core2.MeasurementTracker();
    public final app.core2.DeviceUtils deviceUtils = new app.core2.DeviceUtils();
    public final Supplier<Looper> handleProvider = Looper::getMainLooper;
    public final AppInfoUtil appInfoUtil = new AppInfoUtil();
    public final app.core2.DeviceIdHelper idHelper = new app.core2.DeviceIdHelper();
    public final app.core2.TimerManager timerManager = new app.core2.TimerManager();
    public final app.core2.ConfigUtils configUtils = app.core2.ConfigUtils.INSTANCE;
    public final app.core2.MediaCacheClient cache = new app.core2.MediaCacheClient();
    public final ImageStore imageCache = new ImageStore();
    public final SharedLooper dispatcherHolder = new SharedLooper();
    public final app.util.VolumeState volumeState = new app.util.VolumeState();
    /** The SDK's shared background looper, started on first use. */
    public final Supplier<Looper> signals = dispatcherHolder::obtainLooper;

    public PlaybackSession getSession() {
        return settingsStore;
    }
    public final app.core2.ClientHolder2 clientProvider = new app.core2.ClientHolder2();
    public final app.util.CookieHelper platformHooks = new app.util.MultiWindowChecker();
    public final ad.overlay.AdRequestManager adRequestManager = new ad.overlay.AdRequestManager();
    public final ad.overlay.OverlayLauncher apiKey = new ad.overlay.OverlayLauncher();
    public final app.core2.DynamiteBridge dynamiteBridge = new app.core2.DynamiteBridge();
    public final app.util.Versioned signalManager = new app.util.Versioned();
    public final app.core2.ListenerRegistry2 listenerRegistry = new app.core2.ListenerRegistry2();
    public final app.core2.WebViewFactory webViewFactory = new app.core2.WebViewFactory();
    public final app.core2.ViewHelper viewHelper = new app.core2.ViewHelper();
    public final app.core2.RequestBuilder requestFactory = new app.core2.RequestBuilder();
    public final SignalCollector signalCollector = new SignalCollector();
    public final app.util.ReceiverRegistry contextRegistry = new app.util.ReceiverRegistry();
}
