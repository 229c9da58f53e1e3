package app.core2;

import java.util.Map;

/** What a measurement session reports about itself: the partner, its versions, the environment, extra parameters. */
public final class AdSessionContext {
    public final String partnerName;
    public final String partnerVersion;
    public final String libraryVersion;
    public final String environment;
    public final Map parameters;

    public AdSessionContext(String partnerName, String partnerVersion, String libraryVersion, String environment, Map parameters) {
        this.partnerName = partnerName;
        this.partnerVersion = partnerVersion;
        this.libraryVersion = libraryVersion;
        this.environment = environment;
        this.parameters = parameters;
    }
}
