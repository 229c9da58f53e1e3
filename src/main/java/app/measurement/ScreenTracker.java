package app.measurement;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import app.base.Preconditions;
import app.core2.ScreenUpdateTask;
import app.strings.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Handles screen view tracking, both automatic (per-Activity) and
 * manual {@code setCurrentScreen} calls.
 */
public final class ScreenTracker extends LifecycleComponent {

    public final Object lock = new Object();

    /**
     * Activity → resolved screen info.
     */
    public final ConcurrentHashMap screenByActivity = new ConcurrentHashMap();

    public volatile boolean trackingEnabled;

    public volatile ResourceInfo currentScreen;
    public volatile ResourceInfo previousScreen;

    public Activity currentActivity;
    public ResourceInfo defaultScreen;
    public volatile ResourceInfo overrideScreen;
    public ResourceInfo lastScreenEvent;
    public boolean screenChanged;
    public ResourceInfo remoteScreen;
    public String remotePackage;

    public ScreenTracker(final MeasurementManager context) {
        super(context);
    }

    @Override
    public final boolean shouldRun() {
        return false;
    }

    /**
     * Derives a screen name from the class's canonical name: keeps the last
     * part after splitting it, then truncates it to 100 characters.
     */
    public final String buildScreenName(Class activityClass) {
        String name = activityClass.getCanonicalName();

        if (name == null) {
            return StringDecoder.lookup("", "");
        }

        String[] parts = name.split(StringDecoder.lookup("", ""));
        int last = parts.length;
        String screenName = last > 0 ? parts[last - 1] : "";

        if (screenName.length() > 100) {
            screenName = screenName.substring(0, 100);
        }

        return screenName;
    }

    /**
     * Restores a screen from saved instance state and caches it for the
     * activity. Skipped entirely when measurement is disabled.
     */
    public final void restoreScreenState(Activity activity, Bundle savedInstanceState) {
        if (!context.measurementHelper.isCollectionEnabled() || savedInstanceState == null) {
            return;
        }

        Bundle screenBundle = savedInstanceState.getBundle(StringDecoder.lookup("", ""));
        if (screenBundle == null) {
            return;
        }

        String path = screenBundle.getString(StringDecoder.lookup("", ""));
        String name = screenBundle.getString(StringDecoder.lookup("", ""));
        long screenId = screenBundle.getLong(StringDecoder.lookup("", ""));

        screenByActivity.put(activity, new ResourceInfo(path, name, screenId));
    }

    /**
     * Returns the current screen. When {@code fallbackToDefault} is true and no
     * screen has been logged yet, returns the cached default screen instead.
     */
    public final ResourceInfo getCurrentScreen(final boolean fallbackToDefault) {
        checkStarted();
        checkOnWorkerThread();

        if (!fallbackToDefault) {
            return lastScreenEvent;
        }

        ResourceInfo explicit = lastScreenEvent;
        return explicit != null ? explicit : defaultScreen;
    }

    /**
     * Returns the screen info for an activity, creating and caching a new one
     * (named from the activity's class) if none exists yet. An override screen,
     * when set, takes precedence.
     */
    public final ResourceInfo getScreenForActivity(Activity activity) {
        Preconditions.checkNotNull(activity);

        ResourceInfo screen = (ResourceInfo) screenByActivity.get(activity);
        if (screen == null) {
            Class activityClass = activity.getClass();
            StringDecoder.lookup("", "");
            String screenName = buildScreenName(activityClass);
            screen = new ResourceInfo(null, screenName, context.getUtils().nextSequenceId());
            screenByActivity.put(activity, screen);
        }

        if (overrideScreen != null) {
            screen = overrideScreen;
        }

        return screen;
    }

    /**
     * Records a screen-view event: dedupes against the previous screen, builds
     * the event Bundle, accounts timing, pushes to the event log, and notifies
     * the service client.
     */
    public final void logScreenView(final ResourceInfo newScreen, final ResourceInfo previousScreen,
                             final long eventTime, final boolean fireEvent, final Bundle eventParams) {
        checkOnWorkerThread();

        boolean isNewScreen = (previousScreen == null
                || previousScreen.length != newScreen.length
                || !androidx.activity.n_2.e(previousScreen.path, newScreen.path)
                || !androidx.activity.n_2.e(previousScreen.key, newScreen.key));

        boolean collectPerformance = fireEvent && lastScreenEvent != null;

        if (isNewScreen) {
            Bundle params = eventParams != null ? new Bundle(eventParams) : new Bundle();

            EventParamValidator.addUserPropertyToBundle(newScreen, params, true);

            if (previousScreen != null) {
                String key = previousScreen.key;
                if (key != null) {
                    params.putString(StringDecoder.lookup("", ""), key);
                }

                String path = previousScreen.path;
                if (path != null) {
                    params.putString(StringDecoder.lookup("", ""), path);
                }

                params.putLong(StringDecoder.lookup("", ""), previousScreen.length);
            }

            if (collectPerformance) {
                MainThreadDispatcher scheduler = context.getScheduler2();
                EventTimer2 elapsedTimer = scheduler.stopTask;
                long delta = eventTime - elapsedTimer.lastPauseTime;
                elapsedTimer.lastPauseTime = eventTime;
                if (delta > 0L) {
                    context.getUtils().addToLongField(params, delta);
                }
            }

            if (!context.measurementHelper.isCollectionEnabled()) {
                params.putLong(StringDecoder.lookup("", ""), 1L);
            }

            String eventName = !newScreen.compressed
                    ? StringDecoder.lookup("", "") : StringDecoder.lookup("", "");

            // A screen flagged as compressed uses its own timestamp when one is set.
            long timestamp = System.currentTimeMillis();
            if (newScreen.compressed) {
                long webTime = newScreen.timestamp;
                if (webTime != 0L) {
                    timestamp = webTime;
                }
            }

            context.getActivityTracker().logEventAt(eventName, StringDecoder.lookup("", ""), timestamp, params);
        }

        if (collectPerformance) {
            recordScreenTime(lastScreenEvent, true, eventTime);
        }

        lastScreenEvent = newScreen;

        if (newScreen.compressed) {
            defaultScreen = newScreen;
        }

        AnalyticsServiceClient consentManager = context.getConsentManager();
        consentManager.checkOnWorkerThread();
        consentManager.checkStarted();
        consentManager.runOrQueue(new ScreenUpdateTask(consentManager, newScreen));
    }

    /**
     * Records elapsed time for the outgoing screen and clears its flag when
     * the time was recorded.
     */
    public final void recordScreenTime(final ResourceInfo previousScreen,
            final boolean screenChanged, final long timestampMs) {
        EventTimer dispatcher = context.getDispatcher();

        dispatcher.endAllMeasurements(SystemClock.elapsedRealtime());

        boolean outgoingCompressed = false;
        if (previousScreen != null) {
            outgoingCompressed = previousScreen.done;
        }

        MainThreadDispatcher scheduler = context.getScheduler2();
        if (scheduler.stopTask.recordElapsed(outgoingCompressed, screenChanged, timestampMs)) {
            if (previousScreen != null) {
                previousScreen.done = false;
            }
        }
    }

    /**
     * Stores the resolved screen as current and posts the dedupe/log task to
     * the executor.
     */
    public final void setCurrentScreen(final Activity activity, ResourceInfo screen, final boolean fireEvent) {
        ResourceInfo outgoingScreen = currentScreen == null ? previousScreen : currentScreen;

        if (screen.path == null) {
            String screenName = null;
            if (activity != null) {
                Class activityClass = activity.getClass();
                StringDecoder.lookup("", "");
                screenName = buildScreenName(activityClass);
            }
            screen = new ResourceInfo(screen.key, screenName, screen.length, screen.compressed, screen.timestamp);
        }

        previousScreen = currentScreen;
        currentScreen = screen;

        long now = SystemClock.elapsedRealtime();

        context.getTaskExecutor().post(new DelayedSendTask(this, screen, outgoingScreen, now, fireEvent));
    }

    /** The screen another process of the app reports; a report for another package replaces it only with a screen. */
    public final synchronized void setRemoteScreen(String packageName, ResourceInfo screen) {
        checkOnWorkerThread();
        if (remotePackage == null || remotePackage.equals(packageName) || screen != null) {
            remotePackage = packageName;
            remoteScreen = screen;
        }
    }
}
