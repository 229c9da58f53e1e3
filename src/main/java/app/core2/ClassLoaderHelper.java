/*
 * Holds a MapHelpers made by reflection from a class named in the string table, or null if that
 * fails, plus a plain fallback instance.
 */
package app.core2;

import strings.StringTable;

public final class ClassLoaderHelper {
	public static final MapHelpers loaded;
	static {
		MapHelpers instance = null;
		try {
			instance = (MapHelpers) Class.forName(
					StringTable.get("","")
			).getDeclaredConstructor().newInstance();
		} catch (Exception ignored) {}
		loaded = instance;
	}
	public static final MapHelpers fallback = new MapHelpers();
}
