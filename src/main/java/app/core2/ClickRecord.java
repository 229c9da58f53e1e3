package app.core2;

/** One click a TransferStats lists: when it started and when it ended. */
public class ClickRecord {
    public final TransferStats stats;
    public long startTime = -1;
    public long endTime = -1;

    public ClickRecord(TransferStats stats) {
        this.stats = stats;
    }
}
