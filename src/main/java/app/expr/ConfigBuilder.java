/*
 * A message builder fixed to the EventBatch default instance; the marker constructor argument is
 * ignored.
 */
package app.expr;


public final class ConfigBuilder extends MessageBuilder implements UnknownFieldsHolder {
    public ConfigBuilder() {
        super(EventBatch.getDefaultInstance());
    }

    public ConfigBuilder(ConstructorMarker parcelColorHelper) {
        super(EventBatch.getDefaultInstance());
    }
}
