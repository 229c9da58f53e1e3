package app.expr;

import tokens.AccessToken;

public final class SettingsWrapper extends MessageBuilder
    implements UnknownFieldsHolder {
  public SettingsWrapper(AccessToken other) {
    super(PolicyMessage.getDefaultInstance());
  }
}
