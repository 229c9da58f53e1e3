package app.core2;

/** Loads an ad through a component it builds with the given signal factory, and keeps the last component built. */
public interface ResultSource {
    RequestData getResult();

    ListenableFuture load(LoadRequest loadSpec, SignalFactory signalFactory);
}
