package app.core2;

/** The builder of a ClientStatsProto. */
public final class ClientStatsBuilder extends MessageBuilder implements DescriptorSource {
    public ClientStatsBuilder() {
        super(ClientStatsProto.getDefaultInstance());
    }
}
