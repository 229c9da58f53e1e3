/*
 * Mutable holder for one AdRequestConfig; both constructors leave it null.
 */
package app.core2;

public final class ConfigHolder4 implements Configurable, Marker8 {
	public AdRequestConfig config;

	public ConfigHolder4() {}

	public ConfigHolder4(CollectionUtil collectionUtil) {}
}
