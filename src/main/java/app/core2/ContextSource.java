package app.core2;

/** Holds the ad response's metadata that ComponentFactory2 reads. */
public class ContextSource {
    public AdMetadata value;

    public AdMetadata getValue() {
        return value;
    }
}
