/*
 * Message builder seeded with the PolicyMessage default instance. The constructor argument is
 * ignored.
 */
package app.expr;


public final class SettingsWrapper extends MessageBuilder
    implements UnknownFieldsHolder {
  public SettingsWrapper(ConstructorMarker other) {
    super(PolicyMessage.getDefaultInstance());
  }
}
