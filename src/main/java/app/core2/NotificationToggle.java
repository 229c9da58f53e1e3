/*
 * Mirrors a view's visibility into a remote on or off state for one channel id. Each visibility
 * change goes to setupNetwork, which acts only when the value actually changes. A switch is sent
 * through the shared DynamiteBridge, as a queued task when the dynamite module can be loaded and
 * as a direct call otherwise. The enabled flag is guarded by lock, so concurrent callbacks read
 * and change it one at a time.
 */
package app.core2;

import android.content.Context;
import android.text.TextUtils;

import ads.webview.AdServices;
import app.stringtable.MessageBuilder;

public final class NotificationToggle implements ViewStateListener {
    public final Context context;
    public final Object lock;
    public boolean enabled;
    public final String channelId;

    public NotificationToggle(Context context, String channelId) {
        // The application context is kept when there is one, so the object does not hold on to a
        // shorter-lived context; the given context is the fallback.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.channelId = channelId;
        this.enabled = false;
        this.lock = new Object();
    }

    @Override
    public final void onViewState(ViewState viewState) {
        setupNetwork(viewState.visible);
    }

    public final void setupNetwork(boolean networkEnabled) {
        AdServices adServices = AdServices.INSTANCE;
        // When the bridge is unavailable this returns before the flag is compared, so enabled
        // keeps its old value and a later call can still make the change.
        if (!adServices.dynamiteBridge.isAvailable(this.context)) {
            return;
        }
        synchronized (lock) {
            if (this.enabled != networkEnabled) {
                // The flag is updated before the channel id check, so with an empty id the change
                // is recorded but nothing is sent.
                this.enabled = networkEnabled;
                if (TextUtils.isEmpty(this.channelId)) {
                    return;
                }

                if (this.enabled) {
                    DynamiteBridge bridge = adServices.dynamiteBridge;
                    Context context = this.context;
                    String channelId = this.channelId;
                    if (bridge.isAvailable(context)) {
                        if (DynamiteBridge.isDynamiteLoadable(context)) {
                            // Enabling queues a ChannelStatus with code 2 and disabling queues a
                            // CallbackAdapter with code 5. Availability is checked again inside
                            // the lock before either is sent.
                            ChannelStatus status = new ChannelStatus(channelId, 2);
                            bridge.enqueueTask(MessageBuilder.build("", ""), status);
                        } else {
                            bridge.callWithParam(context, channelId, MessageBuilder.build("", ""));
                        }
                    }
                } else {
                    DynamiteBridge bridge = adServices.dynamiteBridge;
                    Context context = this.context;
                    String channelId = this.channelId;
                    if (bridge.isAvailable(context)) {
                        if (DynamiteBridge.isDynamiteLoadable(context)) {
                            CallbackAdapter callback = new CallbackAdapter(channelId, 5);
                            bridge.enqueueTask(MessageBuilder.build("", ""), callback);
                        } else {
                            bridge.callWithParam(context, channelId, MessageBuilder.build("", ""));
                        }
                    }
                }
                return;
            }
        }
    }
}
