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

    public static final List pendingFutures = Collections.synchronizedList(new ArrayList());

    @GuardedBy("lock") public final ArrayList pendingRequests = new ArrayList<>();
    @GuardedBy("lock") public final ArrayList pendingViews = new ArrayList<>();

    public final Context appContext;
    public final SessionSettings settings;
    public final Object lock = new Object();

    @GuardedBy("lock") public final LinkedHashMap events;
    @GuardedBy("lock") public final AdRequestBuilder eventBuilder;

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

        this.appContext = context.getApplicationContext() != null ?
                context.getApplicationContext() : context;
                
        events = new LinkedHashMap<>();
        eventBuilder = AdRequestProto.newBuilder();
        this.settings = settings;
        
        for (String key : (List<String>) settings.keyList) {
            allowedKeys.add(key.toLowerCase(Locale.ENGLISH));
        }
        
        allowedKeys.remove(StringTable.decode("", "").toLowerCase(Locale.ENGLISH));
        
        eventBuilder.ensureMutable();
        AdRequestProto.setStatus((AdRequestProto) eventBuilder.instance, 9);
        eventBuilder.ensureMutable();
        AdRequestProto.setPackageName((AdRequestProto) eventBuilder.instance, packageName);
        eventBuilder.ensureMutable();
        AdRequestProto.setAppVersion((AdRequestProto) eventBuilder.instance, packageName);
        
        MessageBuilder targetBuilder = TargetProto.newBuilder();
        
        if (this.settings.name != null) {
            targetBuilder.ensureMutable();
            TargetProto.setName((TargetProto) targetBuilder.instance, this.settings.name);
        }
        
        TargetProto target = (TargetProto) targetBuilder.build();
        eventBuilder.ensureMutable();
        AdRequestProto.setTarget((AdRequestProto) eventBuilder.instance, target);
        
        MessageBuilder settingsBuilder = ConfigMessage4.newBuilder();
        
        boolean optIn =
            PackageManagerHolder.get(appContext).isLimitAdTrackingEnabled();
        settingsBuilder.ensureMutable();
        ConfigMessage4.setEnabled((ConfigMessage4) settingsBuilder.instance, optIn);

        if (adConfig.name != null) {
            settingsBuilder.ensureMutable();
            ConfigMessage4.setName((ConfigMessage4) settingsBuilder.instance, adConfig.name);
        }

        long timestamp =
            AvailabilityChecker.INSTANCE.getInstalledVersionCode(appContext);

        if (timestamp > 0) {
            settingsBuilder.ensureMutable();
            ConfigMessage4.setTimestampMicros((ConfigMessage4) settingsBuilder.instance, timestamp);
        }
        
        ConfigMessage4 settingsMessage = (ConfigMessage4) settingsBuilder.build();
        eventBuilder.ensureMutable();
        AdRequestProto.setSettings((AdRequestProto) eventBuilder.instance, settingsMessage);
    }

    /**
     * @see WebViewBridge#isReady()
     */
    @Override
    public boolean isReady() {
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
        synchronized (lock) {
            if (code == null) {
                eventBuilder.ensureMutable();
                AdRequestProto.clearLabel((AdRequestProto) eventBuilder.instance);
            } else {
                eventBuilder.ensureMutable();
                AdRequestProto.setLabel((AdRequestProto) eventBuilder.instance, code);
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
                if (bitmap == null) {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    
                    if (width != 0 && height != 0) {
                        Bitmap drawnBitmap = Bitmap.createBitmap(view.getWidth(),
                            view.getHeight(), Bitmap.Config.RGB_565);

                        Canvas bitmapCanvas = new Canvas(drawnBitmap);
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

        if (bitmap == null) {
            AppLogger.info(StringTable.decode("", ""));
            return;
        }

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
            ListenableFuture id =
                Futures.immediateFuture(Collections.emptyMap());

            ConfigUploader resolveId = new ConfigUploader(this, 0);
            id =
                Futures.transformAsync(
                    id, resolveId, BackgroundExecutors.cacheExecutor);

            ListenableFuture future = Futures.withTimeout(id, 10L, TimeUnit.SECONDS, BackgroundExecutors.scheduledExecutor);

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
            if (type == 3) {
                terminated = true;
            }

            if (!events.containsKey(eventName)) {
                MessageBuilder itemBuilder = RequestProto.newBuilder();
                int status = CollectionUtil.fromEventType(type);
                
                if (status != 0) {
                    itemBuilder.ensureMutable();
                    RequestProto.setStatus((RequestProto) itemBuilder.instance, status);
                }
                
                int size = events.size();
                itemBuilder.ensureMutable();
                RequestProto.setVersion((RequestProto) itemBuilder.instance, size);
                itemBuilder.ensureMutable();
                RequestProto.setName((RequestProto) itemBuilder.instance, eventName);

                MessageBuilder listBuilder = ItemListProto.newBuilder();

                if (!allowedKeys.isEmpty() && params != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                        String key = entry.getKey() != null ? (String) entry.getKey() : "";
                        String value = entry.getValue() != null ? (String) entry.getValue() : "";

                        if (allowedKeys.contains(key.toLowerCase(Locale.ENGLISH))) {
                            MessageBuilder configBuilder = ClientConfig.newBuilder();
                            BinaryValue header = BinaryValue.fromString(key);
                            configBuilder.ensureMutable();
                            ClientConfig.setHeader((ClientConfig) configBuilder.instance, header);
                            BinaryValue payload = BinaryValue.fromString(value);
                            configBuilder.ensureMutable();
                            ClientConfig.setPayload((ClientConfig) configBuilder.instance, payload);
                            ClientConfig config = (ClientConfig) configBuilder.build();
                            listBuilder.ensureMutable();
                            ItemListProto.addItem((ItemListProto) listBuilder.instance, config);
                        }
                    }
                }

                ItemListProto itemList = (ItemListProto) listBuilder.build();
                itemBuilder.ensureMutable();
                RequestProto.setConfig((RequestProto) itemBuilder.instance, itemList);
                events.put(eventName, itemBuilder);
                return;
            }

            if (type == 3) {
                RequestBuilder itemBuilder = (RequestBuilder) events.get(eventName);
                int status = CollectionUtil.fromEventType(3);
                itemBuilder.ensureMutable();
                RequestProto.setStatus((RequestProto) itemBuilder.instance, status);
            }
        }
    }
}
