package app.core2;

public class PlaybackImageFactory {
}
