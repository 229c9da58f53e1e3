package app.expr;

import app.connection.ParcelColorHelper;

public final class DefaultMessage extends MessageBuilder implements UnknownFieldsHolder {
    public DefaultMessage() {
        super(RuleCondition.getDefaultInstance());
    }

    public DefaultMessage(ParcelColorHelper unused) {
        super(RuleCondition.getDefaultInstance());
    }
}
