/*
 * Builder that starts from ConfigMessage4's default instance; the PackageResolver argument is
 * ignored.
 */
package app.core2;

public final class DefaultBuilder2 extends MessageBuilder implements DescriptorSource {
  public DefaultBuilder2() {
    super(ConfigMessage4.getDefaultInstance());
  }

  public DefaultBuilder2(PackageResolver messages) {
    super(ConfigMessage4.getDefaultInstance());
  }
}
