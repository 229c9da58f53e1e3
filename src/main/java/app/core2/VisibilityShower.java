/*
 * Handles a show message by logging, making the config's view visible and flagging the owning
 * factory's JS bridge as visible.
 */
package app.core2;

import java.util.Map;
import java.util.Objects;

public final class VisibilityShower implements MessageHandler {

    public final AdViewFactory owner;

    public VisibilityShower(AdViewFactory owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Object o, Map attrs) {
        AdViewFactory factory = this.owner;
        Config config = (Config) o;
        Objects.requireNonNull(factory);
        Logger2.infoChunked(StringTable.MessageBuilder.decode("", ""));
        // 0 is View.VISIBLE.
        config.getView().setVisibility(0);
        factory.jsBridge.visible = true;
    }

}
