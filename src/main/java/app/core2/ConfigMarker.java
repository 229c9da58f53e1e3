package app.core2;

/**
 * The parent graph's providers that a media source module reads: the listener providers it merges into its sets,
 * the context and clock sources and the task source.
 */
public class ConfigMarker {
    public Provider2 loadListenersProvider;
    public Provider2 renderListenersProvider;
    public Provider2 clickListenerProvider;
    public Provider2 impressionListenerProvider;
    public Provider2 closeListenerProvider;
    public Provider2 leaveListenerProvider;
    public Provider2 clickListenersProvider;
    public Provider2 impressionListenersProvider;
    public Provider2 closeListenersProvider;
    public Provider2 adEventListenerProvider;
    public Provider2 adEventListenersProvider;
    public Provider2 contextSource;
    public Provider2 clockSource;
    public TaskSource taskSource;
}
