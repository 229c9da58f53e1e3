/*
 * Builder for ServiceRequest messages, seeded with that type's default instance.
 */
package app.core2;

public final class DefaultServiceStub extends MessageBuilder implements MessageView {

    public DefaultServiceStub() {
        super(ServiceRequest.getDefaultInstance());
    }

    public DefaultServiceStub(InitMarker marker) {
        this();
    }
}
