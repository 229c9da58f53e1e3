/*
 * Builder over EventParams that starts from the registered default instance. Each setter calls
 * ensureMutable, hands the current instance to the matching static EventParams setter, which also
 * raises the presence bit, and returns this for chaining. Only duration, name and timestamp are
 * settable here.
 */
package app.expr;


public final class EventParamsBuilder extends MessageBuilder implements UnknownFieldsHolder {

  public EventParamsBuilder() {
    super(EventParams.getDefaultInstance());
  }

  public EventParamsBuilder(ConstructorMarker marker) {
    super(EventParams.getDefaultInstance());
  }

  public final EventParamsBuilder setDuration(long value) {
    this.ensureMutable();
    EventParams.setDuration((EventParams) this.instance, value);
    return this;
  }

  public final EventParamsBuilder setName(String value) {
    this.ensureMutable();
    EventParams.setName((EventParams) this.instance, value);
    return this;
  }

  public final EventParamsBuilder setTimestamp(long value) {
    this.ensureMutable();
    EventParams.setTimestamp((EventParams) this.instance, value);
    return this;
  }
}
