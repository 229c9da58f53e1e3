/*
 * Holds one boolean FlagValue constant, default false, made at class load.
 */
package app.core2;

import app.text.StringDecoder;

public final class Constants3
{
	public static final FlagValue DEFAULT_KEY;

	static {
		DEFAULT_KEY = FlagValue.ofBoolean(StringDecoder.decode("", ""), false);
	}
}
