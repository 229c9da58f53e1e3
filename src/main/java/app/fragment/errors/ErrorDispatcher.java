package app.fragment.errors;

/** Hands a fragment's BaseFragmentException to the subscriber that asked to hear of it, or logs it under TAG. */
public final class ErrorDispatcher {
    public static final String TAG = ErrorDispatcher.class.getSimpleName();

    private ErrorDispatcher() {
    }

    /** What a subscriber does with an error. */
    public interface Handler {
        void handle();
    }

    public static final class Subscriber {
        public final Handler handler;

        public Subscriber(Handler handler) {
            this.handler = handler;
        }
    }
}
