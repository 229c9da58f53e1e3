/*
 * Message builder that starts from the options DefaultOptions.create returns; both constructors do
 * the same, the second ignoring its marker argument.
 */
package app.expr;


public final class DefaultSettings2 extends MessageBuilder
        implements UnknownFieldsHolder
{
    public DefaultSettings2()
    {
        super(DefaultOptions.create());
    }

    public DefaultSettings2(ConstructorMarker helper)
    {
        super(DefaultOptions.create());
    }
}
