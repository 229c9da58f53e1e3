/*
 * Starts each ProtoStatus build from ProtoStatus's shared default instance, whatever token is
 * passed.
 */
package app.core2;

/** The builder of ProtoStatus. */
public final class StatusBuilder extends MessageBuilder implements DescriptorSource {
    public StatusBuilder(BuilderToken token) {
        super(ProtoStatus.getDefaultInstance());
    }
}
