/*
 * Message handler that holds its target only weakly and passes each incoming message to a delegate
 * handler, with the live target in place of the given object.
 */
package app.core2;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakListener implements MessageHandler {
    public final AdLoader3 owner;
    public final WeakReference targetRef;
    public final String key;
    public final MessageHandler delegate;

    @Override
    public final void handle(Object obj, Map map) {
        Object target = this.targetRef.get();
        // Once the target has been collected the delegate is not called; instead the owner's
        // addListener receives this handler under its key.
        if (target == null) {
            this.owner.addListener(this.key, this);
        } else {
            this.delegate.handle(target, map);
        }
    }

    public WeakListener(AdLoader3 owner, WeakReference targetRef, String key, MessageHandler delegate) {
        this.owner = owner;
        this.targetRef = targetRef;
        this.key = key;
        this.delegate = delegate;
    }
}
