package app.core2;

public class MediaMetadata {
}
