package app.core2;

/** Static state TaskDispatcher reads before its work (the value read is not used further). */
public final class TaskConstants {
    public static int defaultValue;

    private TaskConstants() {
    }
}
