package app.core2;

/** How a measurement session is set up: who owns its impression and media events, its creative and impression type. */
public final class AdSessionContext {
    public final OwnerType impressionOwner;
    public final OwnerType mediaEventsOwner;
    public final CreativeType creativeType;
    public final ImpressionType impressionType;

    public AdSessionContext(CreativeType creativeType, ImpressionType impressionType, OwnerType impressionOwner, OwnerType mediaEventsOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
    }

    public static AdSessionContext create(CreativeType creativeType, ImpressionType impressionType, OwnerType impressionOwner, OwnerType mediaEventsOwner) {
        return new AdSessionContext(creativeType, impressionType, impressionOwner, mediaEventsOwner);
    }
}
