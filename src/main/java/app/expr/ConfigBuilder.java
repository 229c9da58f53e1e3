package app.expr;

import app.connection.ParcelColorHelper;

public final class ConfigBuilder extends MessageBuilder implements UnknownFieldsHolder {
    public ConfigBuilder() {
        super(EventBatch.getDefaultInstance());
    }

    public ConfigBuilder(ParcelColorHelper parcelColorHelper) {
        super(EventBatch.getDefaultInstance());
    }
}
