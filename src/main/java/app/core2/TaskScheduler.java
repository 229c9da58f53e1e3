package app.core2;

/** Runs its work again after a delay while active; a {@link StopHandler} marks it stopped and reschedules it. */
public abstract class TaskScheduler {
    public boolean active;

    public abstract void reschedule(long delayMillis);
}
