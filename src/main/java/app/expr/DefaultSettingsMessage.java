/*
 * Builder for ConfigMessage, starting from its shared default instance.
 */
package app.expr;

public final class DefaultSettingsMessage extends MessageBuilder implements UnknownFieldsHolder {

  public DefaultSettingsMessage() {
    super(ConfigMessage.getDefaultInstance());
  }
}
