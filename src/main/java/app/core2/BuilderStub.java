/*
 * Each builder starts from RequestConfig2's shared default instance.
 */
package app.core2;

/** The builder of RequestConfig2. */
public final class BuilderStub extends MessageBuilder implements DescriptorSource {
    public BuilderStub(BuilderToken token) {
        super(RequestConfig2.getDefaultInstance());
    }
}
