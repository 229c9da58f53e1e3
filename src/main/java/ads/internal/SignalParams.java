package ads.internal;

/** The parameters a signal request is built from: the ad format it asks signals for. */
public final class SignalParams {
    public String key;
}
