package app.expr;

import proto.ConstructorMarker;

public final class DefaultRequest extends MessageBuilder implements UnknownFieldsHolder {
  public DefaultRequest() {
    super(RepeatedMessage.getDefaultInstance());
  }

  public DefaultRequest(ConstructorMarker registry) {
    super(RepeatedMessage.getDefaultInstance());
  }

}
