package app.core2;

/** AppInfoFetcher's role (StreamWriter keeps the ad components' one): newDecoder starts its fetch and gives the future of it. */
public abstract class PeriodicFetcher {
    public abstract ListenableFuture newDecoder();
}
