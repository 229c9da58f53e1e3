package app.expr;

import app.connection.ParcelColorHelper;

public final class DefaultSettings2 extends MessageBuilder
        implements UnknownFieldsHolder
{
    public DefaultSettings2()
    {
        super(DefaultOptions.create());
    }

    public DefaultSettings2(ParcelColorHelper helper)
    {
        super(DefaultOptions.create());
    }
}
