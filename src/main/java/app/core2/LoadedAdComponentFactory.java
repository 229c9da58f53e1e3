package app.core2;

/** Opens the ad graph's session that builds a loaded ad from a server response's module and its ad callback binding. */
public interface LoadedAdComponentFactory {
    LoadedAdComponent schedule(AdsContainer module, SessionOptions options);
}
