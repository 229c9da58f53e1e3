/*
 * A message builder tied to RuleCondition's default instance; both constructors do the same, and
 * the second ignores its marker argument.
 */
package app.expr;


public final class DefaultMessage extends MessageBuilder implements UnknownFieldsHolder {
    public DefaultMessage() {
        super(RuleCondition.getDefaultInstance());
    }

    public DefaultMessage(ConstructorMarker unused) {
        super(RuleCondition.getDefaultInstance());
    }
}
