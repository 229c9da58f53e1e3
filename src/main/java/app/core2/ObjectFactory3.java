/*
 * Provider that returns a new StorageRepository on every get call.
 */
package app.core2;

public final class ObjectFactory3 implements Provider3 {
	@Override
	public final Object get() {
		return new StorageRepository();
	}
}
