/*
 * Builder seeded with the default ClientInfoMessage instance, adding nothing beyond its
 * superclass.
 */
package app.expr;

public final class EmptyFunctionCall extends MessageBuilder implements UnknownFieldsHolder {
    public EmptyFunctionCall() {
        super(ClientInfoMessage.getDefaultInstance());
    }
}
