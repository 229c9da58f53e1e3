/*
 * Builds an invisible renderer view for overlays and wires message handlers to it. Handlers are
 * registered on the renderer directly, and two more are subscribed through the bridge by weak
 * reference. parseDimension converts a string size in dp to pixels.
 */
package app.core2;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

import app.remote2.AdSize;
import app.stringtable.MessageBuilder;

public final class OverlayAdLoader {

    public final RendererFactory signals;
    public final AdLoader3 bridge;
    public ScrollRepositioner listener;

    public OverlayAdLoader(RendererFactory signals, AdLoader3 bridge) {
        this.signals = signals;
        this.bridge = bridge;
        this.listener = null;
    }

    /**
     * Text that fails to parse, including null, falls back to defaultValue. Both outcomes are
     * treated as dp, so "abc" with default 50 converts 50 dp to pixels.
     */
    public static final int parseDimension(Context context, String value, int defaultValue) {
        int pixels = defaultValue;
        try {
            pixels = Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
        }
        return DensityUtil.dpToPixelsFromContext(context, pixels);
    }

    public final View createHiddenWebView(View target, WindowManager manager) throws WebViewException {
        Config renderer = this.signals.createRenderer(AdSize.createFluid(), null, null);
        // The renderer must also be a View; otherwise this cast throws a ClassCastException.
        View contentView = (View)renderer;
        contentView.setVisibility(View.INVISIBLE);
        contentView.setContentDescription(MessageBuilder.build("", ""));
        renderer.registerHandler(MessageBuilder.build("", ""), new PageLoadCallback(this, 0));
        renderer.registerHandler(MessageBuilder.build("", ""), new ViewRemovalHandler(this, manager, target));
        renderer.registerHandler(MessageBuilder.build("", ""), new AdClickHandler(null, null, null, null, null));
        // The weak references keep the bridge's subscriptions from holding the renderer in memory.
        this.bridge.subscribeWeak(
                new WeakReference<>(renderer),
                MessageBuilder.build("", ""),
                new ScrollHandler(this, target, manager));
        this.bridge.subscribeWeak(new WeakReference<>(renderer), MessageBuilder.build("", ""), ViewVisibilityHandler.INSTANCE);

        return contentView;
    }
}
