package app.core2;

public class PlaybackException extends Exception {
}
