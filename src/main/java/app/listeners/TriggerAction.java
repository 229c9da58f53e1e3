package app.listeners;

import app.core2.Accepter;

/** Tells one listener of a trigger that it fired: the trigger and the kind of event it fired for. */
public final class TriggerAction implements Accepter {
    public final Object trigger;
    public final int kind;

    public TriggerAction(Object trigger, int kind) {
        this.trigger = trigger;
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        ((TriggerListener) listener).onTriggered(this.trigger, this.kind);
    }
}
