/*
 * A message builder seeded with EventProto's default instance; both constructors start it the same
 * way and keep no other state.
 */
package app.core2;

public final class DefaultSessionAdapter extends MessageBuilder implements DescriptorSource {
    public DefaultSessionAdapter() {
        super(EventProto.getDefaultInstance());
    }

    public DefaultSessionAdapter(BuilderToken token) {
        super(EventProto.getDefaultInstance());
    }
}
