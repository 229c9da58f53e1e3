package app.core2;

/** A player listener told when the skip-silence setting changes (event 23, see FlagUpdateTask) and of a window index (IndexedConsumer). */
public interface Sink {
    void setEnabled(boolean enabled);

    void setWindowIndex(int windowIndex);
}
