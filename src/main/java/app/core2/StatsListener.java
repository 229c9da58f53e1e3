package app.core2;

/** Told when a flag is read before any property reader is set. */
public interface StatsListener {
    void onMissing();
}
