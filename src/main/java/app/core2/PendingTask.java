package app.core2;

public abstract class PendingTask {
    public boolean done;
}
