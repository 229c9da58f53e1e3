/*
 * Builder seeded with DataMessage's default instance; both constructors behave the same.
 */
package app.core2;

public final class DefaultMessage2 extends MessageBuilder implements DescriptorSource {
    public DefaultMessage2() {
        super(DataMessage.getDefaultInstance());
    }

    /**
     * The ConstructorMarker argument is ignored.
     */
    public DefaultMessage2(ConstructorMarker options) {
        super(DataMessage.getDefaultInstance());
    }
}
