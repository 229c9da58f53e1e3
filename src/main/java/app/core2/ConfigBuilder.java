/*
 * Builder over a ProtoRequest2 message that starts from its default instance; setSource calls
 * ensureOwnCopy before writing the token, and build2 returns the nested config of the current
 * message.
 */
package app.core2;

public final class ConfigBuilder extends MessageBuilder implements LiteMessage
{
	public ConfigBuilder(final ConstructorTag tag)
	{
		super(ProtoRequest2.getDefaultInstance());
	}


	public ConfigBuilder()
	{
		super(ProtoRequest2.getDefaultInstance());
	}


	public final ConfigBuilder setSource(final Token token)
	{
		ensureOwnCopy();
		ProtoRequest2.setToken((ProtoRequest2)message, token);
		return this;
	}


	public final ProtoConfig3 build2()
	{
		return ((ProtoRequest2)message).getConfig();
	}
}
