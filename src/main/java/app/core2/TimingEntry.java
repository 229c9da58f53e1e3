package app.core2;

/** One split of a TimingLog: its label, the CPU time given with it and when it was taken. */
public final class TimingEntry {
    public final String label;
    public final long cpuTime;
    public final long timestamp;

    public TimingEntry(String label, long cpuTime, long timestamp) {
        this.label = label;
        this.cpuTime = cpuTime;
        this.timestamp = timestamp;
    }
}
