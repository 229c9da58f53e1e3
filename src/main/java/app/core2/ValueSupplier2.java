/*
 * Provider that returns the source field of the SourceHolder, read afresh on each get().
 */
package app.core2;

public final class ValueSupplier2 implements Provider3 {
	public final SourceHolder source;
	
	@Override
	public final Object get() {
		return source.source;
	}

	public ValueSupplier2(SourceHolder source) {
		this.source = source;
	}
}
