package app.core2;

public class MediaFormat2Builder {
}
