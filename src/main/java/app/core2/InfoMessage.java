/*
 * Message type with a static default instance registered at class load. dynamicMethod maps the
 * base class's one-based operation codes to results.
 */
package app.core2;

import strings.StringTable;

public final class InfoMessage extends ProtoBase
			implements DescriptorSource {
	private static final InfoMessage zzb = new InfoMessage();
	private int zzd;
	private int zzf;
	private SmallMessage zzg;
	private String zze = "";

	static {
		ProtoBase.registerDefaultInstance(InfoMessage.class, zzb);
	}

	// Dispatches on the operation code passed in by the base class.
	@Override
	public final Object dynamicMethod(int method, Object arg) {
		// Code 3 returns the MessageInfo, whose object array includes NonZeroCodeValidator. Code 4
		// returns a fresh instance, code 5 a DefaultDispatcher and code 6 the default instance.
		// Code 2 falls through to null.
		switch (method - 1) {
			case 0: {
				return Byte.valueOf((byte) 1);
			}
			case 2: {
					Object[] objects = new Object[] {
						StringTable.get("",""),
						StringTable.get("",""),
						StringTable.get("",""),
						NonZeroCodeValidator.INSTANCE,
						StringTable.get("",""),
					};
					String info =
							StringTable.get("","");
					return new MessageInfo(zzb, info, objects);
			}
			case 3: {
				return new InfoMessage();
			}
			case 4: {
				return new DefaultDispatcher();
			}
			case 5: {
				return zzb;
			}
			default: {
				return null;
			}
		}
	}

	public static InfoMessage getDefaultInstance() {
		return zzb;
	}

}
