/*
 * Abstract session that binds, starts, stops and updates views. create returns an AdSession2 only
 * when SECOND_HELPER is enabled and throws IllegalStateException otherwise.
 */
package app.core2;

import android.view.View;

public abstract class ViewOverlay {

    public static ViewOverlay create(AdSessionContext config, WebViewHolder context) {
        if (CollectionUtils2.SECOND_HELPER.enabled) {
            return new AdSession2(config, context);
        }
        throw new IllegalStateException(StringTable.MessageBuilder.decode("", ""));
    }

    public abstract void bind(View view, ViewPurpose purpose);

    public abstract void start();

    public abstract void stop();

    public abstract void update(View view);
}
