/*
 * Message builder that both constructors seed with the LiteSettings default instance.
 */
package app.core2;

public final class DefaultRequest2 extends MessageBuilder implements DescriptorSource {
  public DefaultRequest2() {
    super(LiteSettings.getDefaultInstance());
  }

  public DefaultRequest2(CollectionUtils2 outer_obj) {
    super(LiteSettings.getDefaultInstance());
  }
}
