package app.expr;

public final class DefaultSettingsMessage extends MessageBuilder<ConfigMessage, DefaultSettingsMessage> implements MessageType {

  public DefaultSettingsMessage() {
    super(ConfigMessage.getDefaultInstance());
  }
}
