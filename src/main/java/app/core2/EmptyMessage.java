/*
 * A MessageBuilder started from EmptyMessageProto's default instance, whichever of the two
 * constructors is called.
 */
package app.core2;

public final class EmptyMessage extends MessageBuilder implements DescriptorSource {
    public EmptyMessage() {
        super(EmptyMessageProto.defaultInstance());
    }

    public EmptyMessage(RollingHashUtil rollingHashUtil) {
        super(EmptyMessageProto.defaultInstance());
    }
}
