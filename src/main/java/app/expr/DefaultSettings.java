/*
 * Message builder seeded with the ConsentSettings default instance. Both constructors do the same,
 * and the marker argument is ignored.
 */
package app.expr;


public final class DefaultSettings extends MessageBuilder
    implements UnknownFieldsHolder {
  public DefaultSettings() {
    super(ConsentSettings.getDefaultInstance());
  }
  public DefaultSettings(ConstructorMarker ignored) {
    super(ConsentSettings.getDefaultInstance());
  }
}
