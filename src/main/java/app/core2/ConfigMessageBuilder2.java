/*
 * Builder for ConfigMessage; both constructors start from the message's default instance.
 */
package app.core2;

import app.util2.MiscUtils;

public final class ConfigMessageBuilder2
    extends MessageBuilder implements DescriptorSource {
  public ConfigMessageBuilder2() {
    super(ConfigMessage.getDefaultInstance());
  }

  public ConfigMessageBuilder2(MiscUtils miscUtils) {
    super(ConfigMessage.getDefaultInstance());
  }
}
