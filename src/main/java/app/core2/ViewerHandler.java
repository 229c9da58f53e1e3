/*
 * Handles a message by casting the event to Config and calling onDismiss on its touch handler when
 * it has one; the map argument is ignored.
 */
package app.core2;

import java.util.Map;

public final class ViewerHandler implements MessageHandler {
    @Override
    public final void handle(Object event, Map map) {
        TouchEventHandler touchHandler = ((Config) event).getTouchHandler();
        if (touchHandler != null) {
            touchHandler.onDismiss();
        }
    }
}
