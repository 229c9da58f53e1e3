package app.core2;

/** An action applied to each listener of a set. */
public interface ListenerAction {
    void deliver(Object target);
}
