/*
 * Turns ad lifecycle events into lists of tracking URLs and hands them to the EventLogger. Each
 * callback picks a URL list from RemoteConfig2, lets UrlBuilder expand it with requestParams, and
 * passes the result to logEvents; some paths instead run through a future whose callback is
 * delivered on mainExecutor. perform starts loading at most once, optionally waiting until the
 * weakly held view has a non-zero size. Settings and feature flags are read at call time, so
 * changing them alters which branch each event takes.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

import app.remote2.AdClickListener;
import app.remote2.AdErrorParcel;
import app.core2.ShaderRepository;
import ads.webview.AppGlobals;
import com.applovin.exoplayer2.shared.text.StringBuilders;
import graphics.dashes.CallbackAdapter;
import text.MessageBuilder;

public final class AdLoadController implements EventListener, Runnable2, PlaybackStateListener, AdClickListener, ImpressionListener {
    public final Context context;
    public final Executor mainExecutor;
    public final Executor backgroundExecutor;
    public final UrlBuilder urlBuilder;
    public final EventLogger listener;
    public final DeepLinkHandler signalProvider;
    /**
     * Held weakly so this controller does not keep the ad view alive; get() returns null once the
     * view has been collected.
     */
    public final WeakReference viewRef;
    public final WeakReference containerRef;
    public final ScheduledExecutorService scheduler;
    public final EventPair requestParams;
    public final RemoteConfig2 adConfig;
    public final TouchEventSource timer;
    /**
     * Set by the first perform call; later calls see true and return without loading again.
     */
    public final AtomicBoolean loadStarted = new AtomicBoolean();
    @GuardedBy("this")
    public boolean hasRendered;

    @Override
    public final void perform() {
        // compareAndSet makes the load start at most once even when perform is called
        // concurrently.
        if (!this.loadStarted.compareAndSet(false, true)) {
            return;
        }
        // A DELAY above zero takes the size-waiting path; otherwise DELAY_ENABLED chooses between
        // loading on backgroundExecutor via DispatchTask4 and loading on the calling thread.
        int delay = (int)((Integer)ShaderRepository.INSTANCE.settings.getSetting(ConstantTable.DELAY));
        if (delay > 0) {
            this.loadAfterDelay(delay, (int)((Integer)ShaderRepository.INSTANCE.settings.getSetting(ConstantTable.DELAY_CONFIG)));
        } else if ((Boolean)ShaderRepository.INSTANCE.settings.getSetting(ConstantTable.DELAY_ENABLED)) {
            this.backgroundExecutor.execute(new DispatchTask4(this, 1));
        } else {
            this.loadAd();
        }
    }

    public final void loadAd() {
        String signal;
        // The view signal is gathered only when COLLECT_CLICK_SIGNALS is on; otherwise null is
        // passed on, and the view handed over may itself be null if it was collected.
        if ((Boolean)ShaderRepository.INSTANCE.settings.getSetting(ConstantTable.COLLECT_CLICK_SIGNALS)) {
            signal = this.signalProvider.resolver.getViewSignal(this.context, (View)this.viewRef.get(), null);
        } else {
            signal = null;
        }
        // && binds tighter than ||, so URLs are logged at once when the setting is on and the
        // parser is enabled, or when boolFlagBeta is off; only otherwise does control reach the
        // future-based path.
        if ((Boolean)ShaderRepository.INSTANCE.settings.getSetting(ConstantTable.CHECK_RESPONSE_FLAG) && this.requestParams.metadata.responseParser.enabled || !(Boolean)Flags.boolFlagBeta.get()) {
            this.listener.logEvents(this.urlBuilder.buildUrlsWithParams(this.requestParams, this.adConfig, false, signal, null, this.adConfig.cards));
            return;
        }
        if ((Boolean)Flags.boolFlagAlpha.get()) {
            switch (this.adConfig.mode) {
                case 1:
                case 2:
                case 5:
                    Config container = (Config)this.containerRef.get();
                    break;
                default:
                    break;
            }
        }
        // An already-completed future is given a LOAD_TIMEOUT millisecond limit on scheduler, and
        // ClickSignalCallback receives its outcome on mainExecutor together with the signal.
        FutureAdapter future = FutureAdapter.wrap(Futures.immediateFuture(null));
        FutureAdapter result = (FutureAdapter) Futures.withTimeout(future, (Long)ShaderRepository.INSTANCE.settings.getSetting(ConstantTable.LOAD_TIMEOUT), TimeUnit.MILLISECONDS, this.scheduler);
        Futures.addCallback(result, new ClickSignalCallback(this, signal, null), this.mainExecutor);
    }

    @Override
    public final void onAdClicked() {
        // Same precedence as in loadAd; click URLs are logged directly with level 2 when appState
        // reports enabled for this context and level 1 otherwise.
        if ((Boolean)ShaderRepository.INSTANCE.settings.getSetting(ConstantTable.CHECK_RESPONSE_FLAG) && this.requestParams.metadata.responseParser.enabled || !((Boolean)Flags.boolFlagOff.get()).booleanValue()) {
            this.listener.logEventsWithLevel(this.urlBuilder.buildUrlList(this.requestParams, this.adConfig, this.adConfig.sections), true == AppGlobals.sharedState.appState.isEnabled(this.context) ? 2 : 1);
        } else {
            // Otherwise fetches from the TouchEventSource with its own timeout; any Throwable is
            // handed to FallbackMapper on the single background executor, so CallbackAdapter with
            // tag 3 receives the mapped value on mainExecutor in place of the original failure.
            FutureAdapter gmsg = FutureAdapter.wrap(this.timer.fetchWithTimeout());
            ListenableFuture system = Futures.catching(gmsg, Throwable.class, FallbackMapper.INSTANCE, BackgroundExecutors.SINGLE);
            Futures.addCallback(system, new CallbackAdapter(this, 3), this.mainExecutor);
        }
    }

    @Override
    public final void onStateChanged(AdErrorParcel error) {
        // Error URLs are logged only when SIGNAL_CHECK is on; otherwise the error is dropped
        // without logging.
        if ((Boolean)ShaderRepository.INSTANCE.settings.getSetting(ConstantTable.SIGNAL_CHECK)) {
            int code = error.code;
            List entries = this.adConfig.entries;
            List result = new ArrayList();
            for (String itemStr : (List<String>) entries) {
                StringBuilder builder = new StringBuilder();
                // Arguments are evaluated left to right, so appendWithInt fills builder with the
                // code before builder.toString() is read as the replacement; a fresh builder per
                // entry keeps codes from accumulating across entries.
                result.add(UrlBuilder.replacePlaceholder(itemStr, StringBuilders.appendWithInt("", "", builder, code, "", ""), builder.toString()));
            }
            this.listener.logEvents(this.urlBuilder.buildUrlList(this.requestParams, this.adConfig, result));
        }
    }

    @Override
    public final synchronized void onResume() {
        // The first resume logs items and rules as two separate batches; every later resume logs
        // cards plus rules in one batch built with the true flag.
        if (this.hasRendered) {
            List cardList = new ArrayList(this.adConfig.cards);
            cardList.addAll(this.adConfig.rules);
            this.listener.logEvents(this.urlBuilder.buildUrlsWithParams(this.requestParams, this.adConfig, true, null, null, cardList));
        } else {
            this.listener.logEvents(this.urlBuilder.buildUrlList(this.requestParams, this.adConfig, this.adConfig.items));
            this.listener.logEvents(this.urlBuilder.buildUrlList(this.requestParams, this.adConfig, this.adConfig.rules));
        }
        this.hasRendered = true;
    }

    @Override
    public final void onMetadata(Metadata bc, String policyJson, String clientSignals) {

        EventLogger gl = this.listener;
        UrlBuilder adUrlBuilder = this.urlBuilder;
        RemoteConfig2 adConfig = this.adConfig;
        // The banner links are the templates that receive the metadata placeholders below.
        List links = adConfig.banners;

        List result = new ArrayList();
        // One timestamp is taken for the whole batch, so every URL carries the same value.
        long timestamp = adUrlBuilder.clock.now();

        String signalName;
        String signalVersion;

        try {
            // Keeps the RemoteException handler valid for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            // bc must be a ServiceRecord; if the RemoteException branch runs, the still-empty list
            // is logged so the logger is called on every path.
            signalName = ((ServiceRecord) bc).name;
            signalVersion = Integer.toString(((ServiceRecord) bc).version);
        } catch (RemoteException ex) {
            Logger2.errorWithThrowable(MessageBuilder.build("", ""), ex);
            gl.logEvents(result);
            return;
        }


        ValueTransform templateMapper;
        // With USE_TEMPLATE on, the target of templateSource is used when both exist; with it off,
        // defaultTemplate is used; any missing piece yields ValueTransforms.ABSENT.
        if ((Boolean)ShaderRepository.INSTANCE.settings.getSetting(ConstantTable.USE_TEMPLATE)) {
            if (adUrlBuilder.templateSource == null) {
                templateMapper = ValueTransforms.ABSENT;
            } else {
                JsonParcelable template = (JsonParcelable) adUrlBuilder.templateSource.target;
                if (template != null) {
                    templateMapper = new TemplateTransform(template);
                } else {
                    templateMapper = ValueTransforms.ABSENT;
                }
            }
        } else {
            if (adUrlBuilder.defaultTemplate != null) {
                templateMapper = new TemplateTransform(adUrlBuilder.defaultTemplate);
            } else {
                templateMapper = ValueTransforms.ABSENT;
            }
        }

        String primary = (String)templateMapper.resolve(PrimaryMapper.INSTANCE).unwrap();
        String secondary = (String)templateMapper.resolve(SecondaryMapper.INSTANCE).unwrap();

        for (String link : (List<String>) links) {
            // Six placeholders are replaced in a chain, each step working on the previous result;
            // primary, secondary and name are URI-encoded, while timestamp, version and configId
            // go in as they are, and UrlDecorator then applies trackingOptions.
            String urlWithPolicy = UrlBuilder.replacePlaceholder(link, MessageBuilder.build("", ""), Uri.encode(primary));
            String urlWithSecondary = UrlBuilder.replacePlaceholder(urlWithPolicy, MessageBuilder.build("", ""),
                    Uri.encode(secondary));
            String urlWithTimestamp = UrlBuilder.replacePlaceholder(urlWithSecondary, MessageBuilder.build("", ""),
                    Long.toString(timestamp));
            String urlWithName = UrlBuilder.replacePlaceholder(urlWithTimestamp, MessageBuilder.build("", ""),
                    Uri.encode(signalName));
            String urlWithVersion = UrlBuilder.replacePlaceholder(urlWithName, MessageBuilder.build("", ""),
                    signalVersion);
            String urlWithAdUnit = UrlBuilder.replacePlaceholder(urlWithVersion, MessageBuilder.build("", ""),
                    adUrlBuilder.configId);
            String finalUrl = UrlDecorator.decorate(urlWithAdUnit, adUrlBuilder.context,
                    adConfig.trackingOptions);

            result.add(finalUrl);
        }

        gl.logEvents(result);
    }

    @Override
    public final void onReset() {
        // A reset logs the links list.
        this.listener.logEvents(this.urlBuilder.buildUrlList(this.requestParams, this.adConfig, this.adConfig.links));
    }

    /**
     * With a positive delay and a missing view or one of zero height or width, DispatchTask5
     * carrying the same delay and timeout is scheduled after timeout milliseconds and nothing
     * loads now; a laid-out view, or a delay of zero or less, loads at once.
     */
    public final void loadAfterDelay(int delay, int timeout) {
        if (delay > 0) {
            View view = (View)this.viewRef.get();
            if (view == null || view.getHeight() == 0 || view.getWidth() == 0) {
                this.scheduler.schedule(new DispatchTask5(this, delay, timeout), (long)timeout, TimeUnit.MILLISECONDS);
                return;
            }
        }

        this.loadAd();
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
    }


    @Override
    public final void onImpression() {
        // Impression URLs come from the slots list.
        this.listener.logEvents(this.urlBuilder.buildUrlList(this.requestParams, this.adConfig, this.adConfig.slots));
    }

    public AdLoadController(
        Context context, Executor mainExecutor, Executor backgroundExecutor, ScheduledExecutorService scheduler,EventPair requestData, RemoteConfig2 adConfig, UrlBuilder urlBuilder, EventLogger listener,
        View view, Config container, DeepLinkHandler signalExtractor, TouchEventSource touchSource
    ) {
        Context context2 = context;
        Executor executor = mainExecutor;
        Executor executor2 = backgroundExecutor;
        ScheduledExecutorService scheduledExecutorService = scheduler;
        EventPair requestData2 = requestData;
        RemoteConfig2 adConfig2 = adConfig;
        UrlBuilder urlBuilder2 = urlBuilder;
        EventLogger eventLogger = listener;
        this.context = context2;
        this.mainExecutor = executor;
        this.backgroundExecutor = executor2;
        this.scheduler = scheduledExecutorService;
        this.requestParams = requestData2;
        this.adConfig = adConfig2;
        this.urlBuilder = urlBuilder2;
        this.listener = eventLogger;
        this.signalProvider = signalExtractor;
        // Only the view and container are held weakly; every other collaborator is kept strongly
        // for the controller's lifetime.
        this.viewRef = new WeakReference(view);
        this.containerRef = new WeakReference(container);
        this.timer = touchSource;
    }
}
