/*
 * Builder that starts from MeasurementMessage's registered default instance; both constructors do
 * the same, and the marker is ignored.
 */
package app.expr;

/** Builds a MeasurementMessage. */
public final class ProtoBuilder extends MessageBuilder implements UnknownFieldsHolder {
    public ProtoBuilder() {
        super(GeneratedMessage.getDefaultInstance(MeasurementMessage.class));
    }

    public ProtoBuilder(ConstructorMarker marker) {
        super(GeneratedMessage.getDefaultInstance(MeasurementMessage.class));
    }
}
