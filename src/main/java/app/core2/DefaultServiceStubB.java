package app.core2;

public final class DefaultServiceStubB extends MessageBuilder implements MessageView {

    public DefaultServiceStubB() {
        super(ServiceResponse.getDefaultInstance());
    }

    public DefaultServiceStubB(SetupMarker marker) {
        this();
    }
}
