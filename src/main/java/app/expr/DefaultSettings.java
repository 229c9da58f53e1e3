package app.expr;

import tags.ConstructorTag;

public final class DefaultSettings extends MessageBuilder
    implements UnknownFieldsHolder {
  public DefaultSettings() {
    super(ConsentSettings.getDefaultInstance());
  }
  public DefaultSettings(ConstructorTag ignored) {
    super(ConsentSettings.getDefaultInstance());
  }
}
