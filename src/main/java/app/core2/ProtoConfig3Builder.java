/*
 * Builder over ProtoConfig3; both constructors start from its default instance.
 */
package app.core2;

public final class ProtoConfig3Builder extends MessageBuilder implements LiteMessage
{
	public ProtoConfig3Builder()
	{
		super(ProtoConfig3.getDefaultInstance());
	}


	public ProtoConfig3Builder(final ConstructorTag tag)
	{
		super(ProtoConfig3.getDefaultInstance());
	}
}
