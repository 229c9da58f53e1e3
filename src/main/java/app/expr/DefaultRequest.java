/*
 * Builder for RepeatedMessage messages; both constructors start the builder from RepeatedMessage's
 * default instance.
 */
package app.expr;


public final class DefaultRequest extends MessageBuilder implements UnknownFieldsHolder {
  public DefaultRequest() {
    super(RepeatedMessage.getDefaultInstance());
  }

  public DefaultRequest(ConstructorMarker registry) {
    super(RepeatedMessage.getDefaultInstance());
  }

}
