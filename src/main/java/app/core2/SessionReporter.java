package app.core2;

/** Reports a session's events: the session's remote config and the sender its pings go through. */
public class SessionReporter {
    public final RemoteConfig2 config;
    public final FrameSender sender;

    public SessionReporter(RemoteConfig2 config, FrameSender sender) {
        this.config = config;
        this.sender = sender;
    }
}
