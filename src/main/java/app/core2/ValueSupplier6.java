/*
 * Provider whose kind chooses its result: kind 0 returns the value field of the source cast to
 * Holder, read on each call, and any other kind returns the shared DefaultClock and ignores
 * source.
 */
package app.core2;

import app.time.DefaultClock;

public final class ValueSupplier6 implements Provider3 {
	public final int kind;
	public final Object source;

	@Override
	public final Object get() {
		switch (kind) {
			case 0: {
				Holder holder = (Holder) source;
				return holder.value;
			}
			default: {
				return DefaultClock.INSTANCE;
			}
		}
	}

	public ValueSupplier6(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}
}
