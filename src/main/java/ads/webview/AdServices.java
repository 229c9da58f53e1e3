package ads.webview;

import app.core2.ErrorReporter2;
import app.stub.NoOpErrorReporter;
import app.time.Clock;
import app.time.DefaultClock;

/** The ad SDK's shared services, reached under the names its callers use. */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public static final AdServices instance = INSTANCE;
    public static final AdServices current = INSTANCE;
    public static final AdServices services = INSTANCE;
    public static final AdServices core = INSTANCE;

    public final Clock clock = DefaultClock.getInstance();
    public final ErrorReporter2 errorReporter = new NoOpErrorReporter();
    public final ErrorReporter2 monitor = errorReporter;
    public final ErrorReporter2 crashReporter = errorReporter;
}
