/*
 * Message with three int fields, served through dynamicMethod from a default instance registered
 * at class load. Method 1 returns byte 1, 3 a MessageInfo with decoded info and field names, 4 a
 * new message, 5 a new builder and 6 the default instance.
 */
package app.core2;

import app.text.StringDecoder;

public final class SmallMessage extends ProtoBase implements LiteMessage
{
	private static final SmallMessage zzb = new SmallMessage();
	private int zzd;
	private int zze;
	private int zzf;

	static {
		ProtoBase.registerDefaultInstance(SmallMessage.class, zzb);
	}

	@Override
	public final Object dynamicMethod(final int method, final Object argument) {
		int step = method - 1;
		if (step != 0)
		{
			if (step != 2)
			{
				if (step != 3)
				{
					if (step != 4)
					{
						if (step != 5)
						{
							// Method 2 and any number outside 1 to 6 give null.
							return null;
						}
						return SmallMessage.zzb;
					}
					return new SmallMessageBuilder();
				}
				return new SmallMessage();
			}
			final Object[] objects = new Object[] {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
			final SmallMessage defaultInstance = SmallMessage.zzb;
			final String info = StringDecoder.decode("", "");
			return new MessageInfo(defaultInstance, info, objects);
		}
		return (byte) 1;
	}

	public static SmallMessage getDefaultInstance() {
		return zzb;
	}
}
