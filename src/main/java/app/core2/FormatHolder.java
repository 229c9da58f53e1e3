package app.core2;

/** Receives the media format a sample stream reads ahead of its samples. */
public final class FormatHolder {
    public Object format;
}
