package app.expr;

import app.connection.ParcelColorHelper;

public final class EventBuilder extends MessageBuilder implements UnknownFieldsHolder {

  public EventBuilder() {
    super(RuleRequest.getDefaultInstance());
  }

  public EventBuilder(final ParcelColorHelper marker) {
    super(RuleRequest.getDefaultInstance());
  }
}
