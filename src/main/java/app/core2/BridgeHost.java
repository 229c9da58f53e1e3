package app.core2;

/** The owner of a video underlay: the bridge its page's events go through, once one is placed. */
public class BridgeHost {
    public NonnullDefault bridge;
}
