package app.core2;

/** Hosts an ad's video underlay: the bridge view it shows, and whether that view has been hidden. */
public class BridgeHost {
    public NonnullDefault bridge;
    public boolean hidden;
}
