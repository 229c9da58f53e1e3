package app.core2;

public class ContainerHolder {
    /** The video underlay app.util.TaskRunner reloads. */
    public NonnullDefault nonnullBridge;
}
