/*
 * Message builder seeded with a default message: AuxMessage in the first two constructors and
 * StringFieldMessage in the PackageResolver one.
 */
package app.core2;

public final class FallbackRequest extends MessageBuilder implements DescriptorSource {
  public FallbackRequest() {
    super(AuxMessage.getDefaultInstance());
  }

  public FallbackRequest(LoaderContext loader, android.support.v4.media.a_2 debugString) {
    super(AuxMessage.getDefaultInstance());
  }

  public FallbackRequest(PackageResolver outer_obj) {
    super(StringFieldMessage.getDefaultInstance());
  }
}
