package app.core2;

/** A player listener told when the skip-silence setting changes (event 23, see FlagUpdateTask). */
public interface Sink {
    void setEnabled(boolean enabled);
}
