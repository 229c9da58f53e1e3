package app.core2;

/** Told when an ad's impression is recorded. */
public interface ImpressionListener {
    void onImpression();
}
