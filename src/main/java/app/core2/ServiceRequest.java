/*
 * A protobuf-lite style message with one shared default instance, registered when the class loads.
 * dynamicMethod answers the runtime's numbered requests for it.
 */
package app.core2;

/** A message that DefaultServiceStub builds; its fields are laid out by its hidden message info. */
public final class ServiceRequest extends ProtoBase implements DescriptorSource {
    private static final ServiceRequest DEFAULT_INSTANCE = new ServiceRequest();

    static {
        ProtoBase.registerDefaultInstance(ServiceRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // For example, method 5 maps to case 4 and returns a fresh DefaultServiceStub builder,
        // while method 2 maps to case 1 and falls through to null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ServiceRequest();
            case 4:
                return new DefaultServiceStub();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ServiceRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
