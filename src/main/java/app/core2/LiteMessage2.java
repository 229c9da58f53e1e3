/*
 * Lite message with int, boolean, long, string and list fields, driven by the runtime through the
 * single dynamicMethod. A shared default instance is created and registered when the class loads.
 * dynamicMethod returns that instance, a new empty message, a new builder or a MessageInfo that
 * pairs the default instance with a decoded info string and an object table of decoded names,
 * validators and the SettingsProto class.
 */
package app.core2;

import app.text.StringDecoder;

public final class LiteMessage2 extends ProtoBase implements LiteMessage
{
	private static final ValueConverter zzb = new EnumListConverter();
	private static final LiteMessage2 zzd = new LiteMessage2();
	private int zze;
	private int zzf;
	private boolean zzg;
	private int zzj;
	private boolean zzk;
	private boolean zzl;
	private boolean zzm;
	private int zzo;
	private int zzp;
	private int zzq;
	private boolean zzr;
	private boolean zzt;
	private long zzu;
	private boolean zzw;
	private String zzh = "";
	private MutableListContract zzi = EmptyProtoList.EMPTY;
	private String zzn = "";
	/**
	 * zzi is initialized first, so zzs starts as the same empty list object.
	 */
	private MutableListContract zzs = zzi;
	private IntList zzv = IntArrayList.EMPTY_LIST;

	static {
		// Registers the default instance under this class before any dynamicMethod call can return
		// it.
		ProtoBase.registerDefaultInstance(LiteMessage2.class, zzd);
	}

	@Override
	public final Object dynamicMethod(int method, Object argument) {
		// Method numbers shift to zero-based steps: 1 gives byte 1, 3 the MessageInfo, 4 a new
		// message, 5 a new builder, 6 the default instance; 2 and any other number give null.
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
							return null;
						}
						return LiteMessage2.zzd;
					}
					return new LiteMessage2Builder((PackageResolver)null);
				}
				return new LiteMessage2();
			}
			// Each call builds a new array and decodes every string again; the entries go
			// positionally into one array.
			Object[] objects = new Object[] {StringDecoder.decode("", ""), StringDecoder.decode("", ""), SmallCodeValidator.INSTANCE, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), SmallIntPredicate.INSTANCE, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), SettingsProto.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), ValueRangeChecker.INSTANCE, StringDecoder.decode("", "")};
			LiteMessage2 defaultInstance = LiteMessage2.zzd;
			String info = StringDecoder.decode("", "");
			return new MessageInfo(defaultInstance, info, objects);
		}
		// The byte 1 is returned boxed as a Byte.
		return (byte) 1;
	}

	public static LiteMessage2 getDefaultInstance() {
		return zzd;
	}
}
