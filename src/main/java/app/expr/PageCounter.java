/*
 * Builder over the ConfigMessage2 default instance whose two getters read the level and label of
 * the message it holds; both constructors start from the same default instance.
 */
package app.expr;


public final class PageCounter extends MessageBuilder
    implements UnknownFieldsHolder
{
    public PageCounter()
    {
        super(ConfigMessage2.getDefaultInstance());
    }

    public PageCounter(ConstructorMarker tag)
    {
        super(ConfigMessage2.getDefaultInstance());
    }
    
    public final int getPageCount()
    {
        return ((ConfigMessage2) this.instance).getLevel();
    }

    public final String getPageTitle()
    {
        return ((ConfigMessage2) this.instance).getLabel();
    }
}
