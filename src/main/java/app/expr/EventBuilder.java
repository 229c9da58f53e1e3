/*
 * Builder for RuleRequest starting from its default instance; the marker constructor behaves the
 * same.
 */
package app.expr;


public final class EventBuilder extends MessageBuilder implements UnknownFieldsHolder {

  public EventBuilder() {
    super(RuleRequest.getDefaultInstance());
  }

  public EventBuilder(final ConstructorMarker marker) {
    super(RuleRequest.getDefaultInstance());
  }
}
