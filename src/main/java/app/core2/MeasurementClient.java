package app.core2;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import app.remote2.AdSdk;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

/**
 * The ad SDK's door to its bundled Open Measurement library: activates it once (the volume observer, the
 * foreground tracker), maps the names an ad's settings give to the library's owner, creative and impression
 * types, and registers and starts the sessions its renderers open.
 */
public final class MeasurementClient {

    public static OwnerType resolveOwner(String name) {
        if (name != null) {
            for (OwnerType owner : OwnerType.values()) {
                if (owner.name().equalsIgnoreCase(name)) {
                    return owner;
                }
            }
        }
        return OwnerType.NONE;
    }

    public static CreativeType resolveCreativeType(String code) {
        for (CreativeType type : CreativeType.values()) {
            if (type.name().equals(code)) {
                return type;
            }
        }
        return null;
    }

    public static ImpressionType resolveEventType(String code) {
        for (ImpressionType type : ImpressionType.values()) {
            if (type.name().equals(code)) {
                return type;
            }
        }
        return null;
    }

    public final synchronized boolean isInitialized(Context context) {
        FlagHolder state = CollectionUtils2.SECOND_HELPER;
        if (!state.enabled) {
            Context appContext = context.getApplicationContext();
            ContextHolder.instance = new ContextHolder(appContext);
            SingletonState singleton = SingletonState.getInstance();
            singleton.listener = new VolumeObserver(new Handler(Looper.getMainLooper()), appContext, singleton);
            if (appContext instanceof Application) {
                ((Application) appContext).registerActivityLifecycleCallbacks(AppForegroundTracker.INSTANCE);
            }
            state.enabled = true;
        }
        return state.enabled;
    }

    /**
     * Opens a measurement session over an ad's web view: its page's script reports the impression, the owner
     * mediaOwner names its media events. Null while measurement is off or the partner isn't named.
     */
    public final ObjectWrapper createSession(String version, WebView webView, String mediaOwner,
            ImpressionType impressionType, ContentCategory category, String referenceData) {
        if (!((Boolean) AdSdk.instance.flags.get(ConstantTable.SIGNAL_DEBUG_ENABLED)) || !CollectionUtils2.SECOND_HELPER.enabled) {
            return null;
        }
        String partner = StringTable.MessageBuilder.build("", "");
        if (TextUtils.isEmpty(partner)) {
            Logger2.warnChunked(StringTable.MessageBuilder.build("", ""));
            return null;
        }
        CreativeType creativeType = category == ContentCategory.ALTERNATE ? CreativeType.VIDEO : CreativeType.HTML_DISPLAY;
        AdSessionContext context = AdSessionContext.create(creativeType, impressionType, OwnerType.JAVASCRIPT, resolveOwner(mediaOwner));
        WebViewHolder holder = new WebViewHolder(NonEmptyPair.createChecked(partner, version), webView, referenceData, ViewSettings.DEFAULT);
        return new ObjectWrapper2<>(ViewOverlay.create(context, holder));
    }

    public final void registerView(ObjectWrapper session, View view) {
        Object overlay = ObjectWrapper2.unwrap(session);
        if (overlay instanceof ViewOverlay) {
            ((ViewOverlay) overlay).update(view);
        }
    }

    public final void startSession(ObjectWrapper session) {
        Object overlay = ObjectWrapper2.unwrap(session);
        if (overlay instanceof ViewOverlay) {
            ((ViewOverlay) overlay).start();
        }
    }
}
