/*
 * Builder whose starting point is ProtoConfig's default instance.
 */
package app.expr;

public final class DefaultSchema extends MessageBuilder implements UnknownFieldsHolder {
    public DefaultSchema() {
        super(ProtoConfig.getDefaultInstance());
    }
}
