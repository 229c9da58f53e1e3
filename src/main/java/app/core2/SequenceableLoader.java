package app.core2;

/** A loader that loads on in sequence: how far it will load next, whether it is loading, and dropping what is behind. */
public interface SequenceableLoader extends LoadableSource {
    long getNextLoadPositionUs();

    void discardBuffer(long positionUs);

    boolean isLoading();
}
