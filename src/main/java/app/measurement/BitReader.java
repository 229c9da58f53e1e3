package app.measurement;

/** One app's event counts for the current day, as AppDataStore reads, raises and stores them. */
public final class BitReader {
    public long events;
    public long publicEvents;
    public long conversions;
    public long errors;
    public long realtimeEvents;
}
