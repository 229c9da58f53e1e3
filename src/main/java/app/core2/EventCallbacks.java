package app.core2;

public class EventCallbacks {
    /** The default event: each registered listener is a task, and the event runs it. */
    public static final Accepter DEFAULT = new Accepter() {
        @Override
        public void accept(Object listener) {
            ((Runnable) listener).run();
        }
    };
}
