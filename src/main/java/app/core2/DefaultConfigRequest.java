/*
 * Builder seeded with the DeviceInfo2 default instance; both constructors start from it, and the
 * marker argument is ignored.
 */
package app.core2;

public final class DefaultConfigRequest extends MessageBuilder implements DescriptorSource {

  public DefaultConfigRequest() {
    super(DeviceInfo2.getDefaultInstance());
  }

  public DefaultConfigRequest(BuilderMarker marker) {
    super(DeviceInfo2.getDefaultInstance());
  }
}
