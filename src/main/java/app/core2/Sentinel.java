/*
 * hashCode and equals always throw NullPointerException, so instances cannot be hashed or
 * compared.
 */
package app.core2;

public final class Sentinel {
	@Override
	final public int hashCode() {
		throw null;
	}

	@Override
	final public boolean equals(final Object obj) {
		throw null;
	}
}
