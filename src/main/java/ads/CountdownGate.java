package ads;

/** Opens once a counted number of tasks have checked in (TaskRunner counts one down per run); a miscount is kept as its failure. */
public class CountdownGate {
    public final Object lock = new Object();
    public boolean released;
    public long count;
    public Exception failure;

    public CountdownGate(long count) {
        this.count = count;
    }

    public void complete() {
        synchronized (this.lock) {
            this.released = true;
            this.lock.notifyAll();
        }
    }
}
