/*
 * The no-argument constructor seeds the builder with the AdIdMessage default, while the marker
 * constructor seeds it with the FallbackMessage default.
 */
package app.core2;

public final class DefaultRequest extends MessageBuilder implements DescriptorSource {

  public DefaultRequest() {
    super(AdIdMessage.getDefaultInstance());
  }

  public DefaultRequest(androidx.lifecycle.p_2 marker) {
    super(FallbackMessage.getDefaultInstance());
  }
}
