/*
 * Collects an analytics report as an AdRequestProto, captures at most one bitmap of a view, and
 * starts an upload on destroy. The constructor seeds the report with status 9, the package name
 * (also stored as app version), a target name and a settings message. sendMessage adds one
 * RequestProto builder per new event name, keeping only params whose key is allowed, and later
 * updates only the status, for type 3. attachView's bitmap goes to a DispatchTask. destroy chains
 * ConfigUploader, a 10-second timeout and a TimeoutCallback, and keeps the timed future in the
 * static pendingFutures list. Report state is touched under lock.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.async.TimeoutCallback;
import app.common.AvailabilityChecker;
import app.instant.PackageManagerHolder;
import app.strings.StringTable;
import app.util.WebUtils;
import ads.webview.AdServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

/**
 * A session for generating analytics reports.
 */
@ParametersAreNonnullByDefault
public final class AnalyticsSession implements WebViewBridge {

    /**
     * Static and synchronized, so it is shared by every session and safe to add to from any
     * thread; destroy adds one timed future per call.
     */
    public static final List pendingFutures = Collections.synchronizedList(new ArrayList());

    @GuardedBy("lock") public final ArrayList pendingRequests = new ArrayList<>();
    @GuardedBy("lock") public final ArrayList pendingViews = new ArrayList<>();

    public final Context appContext;
    public final SessionSettings settings;
    public final Object lock = new Object();

    /**
     * Maps event name to the MessageBuilder of its RequestProto. Insertion order is kept, and the
     * map size at insertion becomes each item's version.
     */
    @GuardedBy("lock") public final LinkedHashMap events;
    /**
     * Root report builder. Every setter call on a builder's message in this class is preceded by
     * ensureOwnCopy, and new setters should follow the same pattern.
     */
    @GuardedBy("lock") public final AdRequestProtoBuilder eventBuilder;

    public boolean collecting;
    
    /** 
     * Lower-cased keys of the event params that are copied into a report.
     */
    public HashSet allowedKeys = new HashSet<>();

    /** True once a view bitmap has been captured. */
    public boolean captured = false;
    
    /**
     * True once an event of type 3 has been received.
     */
    public boolean terminated = false;
    
    public AnalyticsSession(Context context, AdConfig adConfig, SessionSettings settings,
                            String packageName) {
        app.base.Preconditions.checkNotNull(settings, StringTable.decode("", ""));

        // Keeps the application context when one exists, so the session does not hold on to an
        // Activity; otherwise it falls back to the given context.
        this.appContext = context.getApplicationContext() != null ?
                context.getApplicationContext() : context;
                
        events = new LinkedHashMap<>();
        eventBuilder = AdRequestProto.newBuilder();
        this.settings = settings;
        
        // Keys are lower-cased with Locale.ENGLISH so the lookup in sendMessage ignores case and
        // does not change with the device locale.
        for (String key : (List<String>) settings.keyList) {
            allowedKeys.add(key.toLowerCase(Locale.ENGLISH));
        }
        
        // This one key is never copied into a report, even when the settings list it.
        allowedKeys.remove(StringTable.decode("", "").toLowerCase(Locale.ENGLISH));
        
        eventBuilder.ensureOwnCopy();
        AdRequestProto.setStatus((AdRequestProto) eventBuilder.message, 9);
        eventBuilder.ensureOwnCopy();
        AdRequestProto.setPackageName((AdRequestProto) eventBuilder.message, packageName);
        eventBuilder.ensureOwnCopy();
        // The package name is stored as the app version as well.
        AdRequestProto.setAppVersion((AdRequestProto) eventBuilder.message, packageName);
        
        MessageBuilder targetBuilder = TargetProto.newBuilder();
        
        // The target name is left unset when the settings have none.
        if (this.settings.name != null) {
            targetBuilder.ensureOwnCopy();
            TargetProto.setName((TargetProto) targetBuilder.message, this.settings.name);
        }
        
        TargetProto target = (TargetProto) targetBuilder.build();
        eventBuilder.ensureOwnCopy();
        AdRequestProto.setTarget((AdRequestProto) eventBuilder.message, target);
        
        MessageBuilder settingsBuilder = ConfigMessage4.newBuilder();
        
        // The settings message's enabled flag reflects whether the caller is an instant app.
        boolean optIn =
            PackageManagerHolder.get(appContext).isCallerInstantApp();
        settingsBuilder.ensureOwnCopy();
        ConfigMessage4.setEnabled((ConfigMessage4) settingsBuilder.message, optIn);

        if (adConfig.name != null) {
            settingsBuilder.ensureOwnCopy();
            ConfigMessage4.setName((ConfigMessage4) settingsBuilder.message, adConfig.name);
        }

        long timestamp =
            AvailabilityChecker.INSTANCE.getInstalledVersionCode(appContext);

        // Only positive values are written, so 0 or a negative result leaves the field unset.
        if (timestamp > 0) {
            settingsBuilder.ensureOwnCopy();
            ConfigMessage4.setTimestampMicros((ConfigMessage4) settingsBuilder.message, timestamp);
        }
        
        ConfigMessage4 settingsMessage = (ConfigMessage4) settingsBuilder.build();
        eventBuilder.ensureOwnCopy();
        AdRequestProto.setSettings((AdRequestProto) eventBuilder.message, settingsMessage);
    }

    /**
     * @see WebViewBridge#isReady()
     */
    @Override
    public boolean isReady() {
        // Becomes false for good after the first successful capture in attachView, or whenever the
        // settings are disabled.
        return settings.enabled && !captured;
    }

    /**
     * @see WebViewBridge#getSettings()
     */
    @Override
    public SessionSettings getSettings() {
        return settings;
    }

    /**
     * @see WebViewBridge#evaluateJs(String)
     */
    @Override
    public void evaluateJs(String code) {
        // Taken because the label is part of the same report that sendMessage and destroy use; a
        // null code clears the label instead of setting it.
        synchronized (lock) {
            if (code == null) {
                eventBuilder.ensureOwnCopy();
                AdRequestProto.clearLabel((AdRequestProto) eventBuilder.message);
            } else {
                eventBuilder.ensureOwnCopy();
                AdRequestProto.setLabel((AdRequestProto) eventBuilder.message, code);
            }
        }
    }

    /**
     * @see WebViewBridge#attachView(android.view.View)
     */
    @Override
    public void attachView(View view) {
        if (!settings.enabled) {
            return;
        }

        if (captured) {
            return;
        }

        Bitmap bitmap = null;
        WebUtils webUtils = AdServices.services.webUtils;

        if (view != null) {
            // first try getting cached drawing
            try {
                // The view's own drawing-cache setting is saved and put back after reading the
                // cache.
                boolean drawCacheEnabled = view.isDrawingCacheEnabled();
                view.setDrawingCacheEnabled(true);
                Bitmap viewBitmap = view.getDrawingCache();
                
                if (viewBitmap != null) {
                    bitmap = Bitmap.createBitmap(viewBitmap);
                }
                
                view.setDrawingCacheEnabled(drawCacheEnabled);

            } catch (RuntimeException re) {
                Logger2.errorWithThrowable(StringTable.decode("", ""), re);
            }

            // if that doesn't work, draw the view into a new bitmap
            try {
                // This fallback runs only when the cache gave nothing. Zero width or height is
                // skipped with a warning, because a bitmap cannot be created with a zero
                // dimension. RGB_565 uses 2 bytes per pixel, so a 1080x1920 view takes 1080*1920*2
                // = 4,147,200 bytes.
                if (bitmap == null) {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    
                    if (width != 0 && height != 0) {
                        Bitmap drawnBitmap = Bitmap.createBitmap(view.getWidth(),
                            view.getHeight(), Bitmap.Config.RGB_565);

                        Canvas bitmapCanvas = new Canvas(drawnBitmap);
                        // Lays the view out at the origin with its current size before drawing it
                        // into the canvas.
                        view.layout(0, 0, width, height);
                        view.draw(bitmapCanvas);
                        bitmap = drawnBitmap;
                        
                    } else {
                        Logger2.warnChunked(StringTable.decode("", ""));
                    }
                }

            } catch (RuntimeException re) {
                Logger2.errorWithThrowable(StringTable.decode("", ""), re);
            }
        }

        // Without a bitmap, captured stays false, so a later call can try again.
        if (bitmap == null) {
            Logger2.infoChunked(StringTable.decode("", ""));
            return;
        }

        // Set before dispatch so that later attachView calls return early and isReady reports
        // false.
        captured = true;

        Runnable bitmapAndSend =
            new DispatchTask(this, bitmap, 1);

        // Off the main thread the task runs directly; on the main thread it goes to the background executor.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            bitmapAndSend.run();
        } else {
            BackgroundExecutors.executor.execute(bitmapAndSend);
        }
    }

    /**
     * @see WebViewBridge#destroy()
     */
    @Override
    public void destroy() {
        synchronized (lock) {
            events.keySet();
            // Starts from an already-completed empty map, so ConfigUploader runs on the cache
            // executor as soon as it is attached.
            ListenableFuture id =
                Futures.immediateFuture(Collections.emptyMap());

            ConfigUploader resolveId = new ConfigUploader(this, 0);
            id =
                Futures.transformAsync(
                    id, resolveId, BackgroundExecutors.cacheExecutor);

            // The upload future is wrapped with a 10-second timeout on the scheduled executor;
            // this timed future is the one that gets stored.
            ListenableFuture future = Futures.withTimeout(id, 10L, TimeUnit.SECONDS, BackgroundExecutors.scheduledExecutor);

            // The callback is attached to the untimed chain but is handed the timed future.
            Futures.addCallback(
                id,
                new TimeoutCallback(
                    this, future, 3),
                BackgroundExecutors.cacheExecutor);

            pendingFutures.add(future);
        }
    }
    
    /**
     * @see WebViewBridge#sendMessage(String, java.util.Map, int)
     */
    @Override
    public void sendMessage(String eventName, Map params, int type) {
        synchronized (lock) {
            // A type-3 event marks the session terminated whether or not its name is new.
            if (type == 3) {
                terminated = true;
            }

            if (!events.containsKey(eventName)) {
                MessageBuilder itemBuilder = RequestProto.newBuilder();
                // A mapped status of 0 is not written at all.
                int status = EventData.mapIndex(type);
                
                if (status != 0) {
                    itemBuilder.ensureOwnCopy();
                    RequestProto.setStatus((RequestProto) itemBuilder.message, status);
                }
                
                // The version is the number of events recorded before this one: the first event
                // gets 0 and the third gets 2.
                int size = events.size();
                itemBuilder.ensureOwnCopy();
                RequestProto.setVersion((RequestProto) itemBuilder.message, size);
                itemBuilder.ensureOwnCopy();
                RequestProto.setName((RequestProto) itemBuilder.message, eventName);

                MessageBuilder listBuilder = ItemListProto.newBuilder();

                // Params are copied only when some key is allowed and a map was given; null keys
                // and values become "". With allowedKeys {"id"} and params {"ID":"7","x":"1"},
                // only the item ("ID","7") is added, and the header keeps the key's original case.
                if (!allowedKeys.isEmpty() && params != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                        String key = entry.getKey() != null ? (String) entry.getKey() : "";
                        String value = entry.getValue() != null ? (String) entry.getValue() : "";

                        if (allowedKeys.contains(key.toLowerCase(Locale.ENGLISH))) {
                            MessageBuilder configBuilder = ClientConfig.newBuilder();
                            BinaryValue header = BinaryValue.fromString(key);
                            configBuilder.ensureOwnCopy();
                            ClientConfig.setHeader((ClientConfig) configBuilder.message, header);
                            BinaryValue payload = BinaryValue.fromString(value);
                            configBuilder.ensureOwnCopy();
                            ClientConfig.setPayload((ClientConfig) configBuilder.message, payload);
                            ClientConfig config = (ClientConfig) configBuilder.build();
                            listBuilder.ensureOwnCopy();
                            ItemListProto.addItem((ItemListProto) listBuilder.message, config);
                        }
                    }
                }

                ItemListProto itemList = (ItemListProto) listBuilder.build();
                itemBuilder.ensureOwnCopy();
                RequestProto.setConfig((RequestProto) itemBuilder.message, itemList);
                // The builder is stored rather than a built message, so a later type-3 call can
                // still change its status.
                events.put(eventName, itemBuilder);
                return;
            }

            // A repeated name with any type other than 3 changes nothing.
            if (type == 3) {
                MessageBuilder itemBuilder = (MessageBuilder) events.get(eventName);
                int status = EventData.mapIndex(3);
                itemBuilder.ensureOwnCopy();
                RequestProto.setStatus((RequestProto) itemBuilder.message, status);
            }
        }
    }
}
