package app.core2;

/** An error a player reports to its listeners. */
public class PlaybackError extends Exception {
}
