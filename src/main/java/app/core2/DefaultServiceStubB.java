/*
 * Builder for ProtoMessage2 messages, seeded with that type's default instance; the tagged
 * constructor ignores its argument.
 */
package app.core2;

public final class DefaultServiceStubB extends MessageBuilder implements MessageView {

    public DefaultServiceStubB() {
        super(ProtoMessage2.getDefaultInstance());
    }

    public DefaultServiceStubB(ConstructorTag marker) {
        this();
    }
}
