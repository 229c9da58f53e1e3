package app.expr;

/** Told when the settings behind a settings cache change. */
public interface TimerTask2 {
    void onChange();
}
