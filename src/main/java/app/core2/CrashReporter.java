/*
 * Reports exceptions by building a report URL and sending it from a cached thread pool. Two lazily
 * created singletons share one static lock. getReporter returns a plain reporter. installReporter
 * also wraps the main thread's uncaught-exception handler and the default handler in
 * DefaultCrashHandler. Either one falls back to a no-op reporter when reporting is turned off.
 * reportIfAppCrash and report both end in reportSampled. Unless full traces are enabled,
 * reportSampled first rebuilds the cause chain with unrecognised frames masked. It then applies
 * the sample rate, adds device, app and config details as query parameters and queues a PingTask.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.ParametersAreNonnullByDefault;

import app.common.AvailabilityChecker;
import app.instant.PackageManagerHolder;
import app.remote2.AdSdk;
import app.stub.NoOpErrorReporter;
import app.text.StringDecoder;

@ParametersAreNonnullByDefault
public final class CrashReporter implements ErrorReporter2 {
    /**
     * Created on the first getReporter call and never replaced after that.
     */
    public static ErrorReporter2 reporter;
    /**
     * Guards both static reporter fields, so each one is created at most once.
     */
    public static final Object lock = new Object();

    public final Object mainThreadLock = new Object();
    /**
     * The keys are weak, so a registered thread can still be garbage-collected. Access it only
     * while holding mainThreadLock.
     */
    public final WeakHashMap<Thread, Boolean> mainThreadSet = new WeakHashMap<>();
    public final Context context;
    public final AdConfig config;

    /**
     * The unconfigurable wrapper stops callers from reconfiguring the pool. The cached pool
     * creates threads on demand for pings.
     */
    public final ExecutorService executor =
            Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());

    public CrashReporter(Context context, AdConfig config) {
        // The application context is kept when it is available, because the reporter lives in a
        // static field and a shorter-lived context would be held for too long.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    /**
     * The first call chooses the implementation from the flags. Later calls return the same object
     * and ignore their context argument.
     */
    public static ErrorReporter2 getReporter(Context context) {
        synchronized (lock) {
            if (reporter == null) {
                if ((Boolean) ReportingFlags.reportingEnabled.get()
                        && !(Boolean) AdSdk.instance.sCrashReporter.get(ConstantTable.crashReporterDisabled)) {
                    reporter = new CrashReporter(context, AdConfig.getDefault());
                } else {
                    reporter = new NoOpErrorReporter();
                }
            }
            return reporter;
        }
    }

    public static String getEncodedStackTrace(Throwable throwable) {
        // Hashes the full, unmasked trace. A null hash becomes an empty string.
        return StringUtil.nullToEmpty(DeviceUtils.hashString(stackTraceToString(throwable), StringDecoder.decode("", "")));
    }

    public static String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // printStackTrace also writes the cause chain, so the string covers every link.
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Kept apart from reporter, so getReporter and installReporter can each create their own
     * instance.
     */
    public static ErrorReporter2 uncaughtReporter;

    public static ErrorReporter2 installReporter(
            Context context,
            AdConfig config) {
        synchronized (lock) {
            if (uncaughtReporter == null) {
                if ((Boolean) ReportingFlags.reportingEnabled.get()
                        && !(Boolean) AdSdk.instance.sCrashReporter.get(ConstantTable.crashReporterDisabled)) {
                    CrashReporter crashReporter = new CrashReporter(context, config);

                    // The main thread is recorded and its own handler wrapped, and then the
                    // process-wide default handler is wrapped too.
                    Thread main = Looper.getMainLooper().getThread();
                    if (main != null) {
                        synchronized (crashReporter.mainThreadLock) {
                            crashReporter.mainThreadSet.put(main, true);
                        }

                        crashReporter.hookIntoHandler(main);
                    }
                    crashReporter.hookIntoDefault();
                    uncaughtReporter = crashReporter;
                } else {
                    uncaughtReporter = new NoOpErrorReporter();
                }
            }
            return uncaughtReporter;
        }
    }

    /**
     * The previous handler, which may be null, is passed to the new one so that it can be chained.
     */
    private void hookIntoHandler(Thread mainThread) {
        Thread.UncaughtExceptionHandler firstChild = mainThread.getUncaughtExceptionHandler();

        mainThread.setUncaughtExceptionHandler(new DefaultCrashHandler(this, firstChild));
    }

    private void hookIntoDefault() {
        Thread.UncaughtExceptionHandler firstChild = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(new DefaultCrashHandler(this, firstChild));
    }

    /**
     * Scans every frame of every link in the cause chain. A report goes out only if some frame has
     * a recognised prefix and no frame belongs to this class, so a failure inside the reporter
     * does not report itself.
     */
    public final void reportIfAppCrash(Throwable crash) {
        if (crash != null) {
            boolean appFrame = false;
            boolean selfFrame = false;
            Throwable t = crash;
            while (t != null) {
                for (StackTraceElement element : t.getStackTrace()) {
                    appFrame |= DeviceUtils.hasPrefix(element.getClassName());
                    selfFrame |= CrashReporter.class.getName().equals(element.getClassName());
                }
                t = t.getCause();
            }
            if (appFrame && !selfFrame) {
                final float sampleRate = 1.0f;
                reportSampled(crash, "", sampleRate);
            }
        }
    }

    @Override
    public final void report(Throwable throwable, String message) {
        // Direct reports always use the full rate, so they are always sent.
        final float sampleRate = 1.0f;
        reportSampled(throwable, message, sampleRate);
    }

    @Override
    public final void reportSampled(
            final Throwable throwable, final String page, final float sampleRate) {
        Throwable modifiedThrowable;
        if ((Boolean) ReportingFlags.fullStackTraces.get()) {
            modifiedThrowable = throwable;
        } else {
            // Rebuild the cause chain, masking frames from unrecognised packages;
            // links without any recognised frame are dropped.
            LinkedList<Throwable> throwableStack = new LinkedList<>();
            // Pushing to the head means that pop returns the deepest cause first. The chain can
            // then be rebuilt from the inside out.
            Throwable t = throwable;
            while (t != null) {
                throwableStack.push(t);
                t = t.getCause();
            }

            Throwable droppedCause = null;
            while (!throwableStack.isEmpty()) {
                Throwable original = throwableStack.pop();
                StackTraceElement[] stackTrace = original.getStackTrace();
                ArrayList<StackTraceElement> newStack = new ArrayList<StackTraceElement>();
                // The rebuilt links are plain Throwables, so a synthetic first frame carries the
                // original exception's class name.
                newStack.add(new StackTraceElement(original.getClass().getName(),
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""), 1));

                boolean keep = false;
                for (StackTraceElement stackTraceElement : stackTrace) {
                    String className = stackTraceElement.getClassName();
                    // A link is kept only if at least one frame has the recognised prefix.
                    if (DeviceUtils.hasPrefix(className)) {
                        keep = true;
                        newStack.add(stackTraceElement);
                    } else if (!TextUtils.isEmpty(className) &&
                            (className.startsWith(StringDecoder.decode("", ""))
                                    || className.startsWith(StringDecoder.decode("", "")))) {
                        newStack.add(stackTraceElement);
                    } else {
                        newStack.add(
                                new StackTraceElement(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""), 1));
                    }
                }
                // Example: A caused by B caused by C, where only B has no recognised frame. C
                // becomes the innermost link, B is skipped, and A wraps C, so the result is A' →
                // C'.
                if (keep) {
                    droppedCause = droppedCause == null
                            ? new Throwable(original.getMessage())
                            : new Throwable(original.getMessage(), droppedCause);
                    droppedCause.setStackTrace(newStack.toArray(new StackTraceElement[0]));
                }
            }
            modifiedThrowable = droppedCause;
        }
        // If no link had a recognised frame, nothing is sent.
        if (modifiedThrowable == null) {
            return;
        }

        // The class name comes from the original throwable, because the rebuilt one is always a
        // plain Throwable.
        String exceptionClass = throwable.getClass().getName();
        String stackTrace = stackTraceToString(modifiedThrowable);
        // The hash is computed from the original throwable and only when its flag is set.
        String stackHash = (Boolean) AdSdk.instance.sCrashReporter.get(ConstantTable.stackHashEnabled)
                ? getEncodedStackTrace(throwable) : "";

        double sampled = Math.random();
        // Example: a rate of 0.25 gives a multiplier of 4, and 0.3 gives 3 after truncation. A
        // rate of 1.0 always passes the check below. A rate of zero or less never passes it.
        int sampleMultiplier = sampleRate > 0 ? (int) (1 / sampleRate) : 1;
        // Only a sampled share of the reports is sent.
        if (sampled < sampleRate) {

            ArrayList<String> urls = new ArrayList<String>();
            boolean os_exception_filtered = false;

            // If the instant-app lookup fails, the error is logged and the value stays false.
            try {
                os_exception_filtered = PackageManagerHolder.of(this.context).isCallerInstantApp();
            } catch (Throwable t) {
                Logger2.errorWithThrowable(StringDecoder.decode("", ""), t);
            }

            String appId;
            // If the package name cannot be read, a warning is logged and a fallback id is used.
            try {
                appId = this.context.getPackageName();
            } catch (Throwable t) {
                Logger2.warnChunked(StringDecoder.decode("", ""));
                appId = StringDecoder.decode("", "");
            }

            Uri.Builder urlBuilder =
                    new Uri.Builder()

                            .scheme(StringDecoder.decode("", ""))
                            .path(StringDecoder.decode("", ""))

                            .appendQueryParameter(StringDecoder.decode("", ""),
                                    Boolean.toString(os_exception_filtered))

                            .appendQueryParameter(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                            .appendQueryParameter(StringDecoder.decode("", ""), Build.VERSION.RELEASE)

                            .appendQueryParameter(StringDecoder.decode("", ""),
                                    String.valueOf(Build.VERSION.SDK_INT));
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // Example: manufacturer "Maker" with model "M1" gives "Maker M1". Model "Maker M1" is
            // used as it is, so the name is not doubled.
            String devicename = !model.startsWith(manufacturer)
                    ? manufacturer + " " + model
                    : model;
            urlBuilder

                    .appendQueryParameter(StringDecoder.decode("", ""), devicename)

                    .appendQueryParameter(StringDecoder.decode("", ""), this.config.name)

                    .appendQueryParameter(StringDecoder.decode("", ""), appId)

                    .appendQueryParameter(StringDecoder.decode("", ""), exceptionClass)

                    .appendQueryParameter(StringDecoder.decode("", ""), stackTrace)

                    .appendQueryParameter(StringDecoder.decode("", ""),
                            TextUtils.join(StringDecoder.decode("", ""),
                                    ConfigKeys.getPreferredList()))

                    .appendQueryParameter(StringDecoder.decode("", ""), page)

                    .appendQueryParameter(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                    .appendQueryParameter(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                    .appendQueryParameter(StringDecoder.decode("", ""), Integer.toString(sampleMultiplier))

                    .appendQueryParameter(StringDecoder.decode("", ""),
                            String.valueOf(ReportingFlags.reportParameter.get()))

                    .appendQueryParameter(StringDecoder.decode("", ""),
                            String.valueOf(AvailabilityChecker.INSTANCE.getInstalledVersionCode(this.context)));
            // config.isLocal chooses between two fixed values for this parameter.
            String url = this.config.isLocal
                    ? StringDecoder.decode("", "")
                    : StringDecoder.decode("", "");
            urlBuilder
                    .appendQueryParameter(StringDecoder.decode("", ""), url);
            // The hash parameter is added only when a hash was computed.
            if (!TextUtils.isEmpty(stackHash)) {
                urlBuilder.appendQueryParameter(StringDecoder.decode("", ""), stackHash);
            }
            urls.add(urlBuilder.toString());

            // Each ping runs on the pool, so reportSampled returns without waiting for the
            // network.
            for (final String finalUrl : urls) {
                Clock pinger = new Clock(null);
                executor.execute(new PingTask(pinger, finalUrl, 0));
            }
        }
    }
}
