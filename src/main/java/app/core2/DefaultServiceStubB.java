package app.core2;

public final class DefaultServiceStubB extends ProtoBuilder implements MessageView {

    public DefaultServiceStubB() {
        super(ServiceResponse.getDefaultInstance());
    }

    public DefaultServiceStubB(SetupMarker marker) {
        this();
    }
}
