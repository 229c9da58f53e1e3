/*
 * Starts building from ProtoSettings3's default instance; the tag argument goes unused.
 */
package app.core2;

/** Builds a {@link ProtoSettings3}. */
public final class DefaultProtoMessage3Builder extends MessageBuilder {
    public DefaultProtoMessage3Builder(ConstructorTag tag) {
        super(ProtoSettings3.getDefaultInstance());
    }
}
