/*
 * Accepts only the values 0 through 3; negatives and larger values are invalid.
 */
package app.core2;

public final class SmallIntPredicate implements ValueChecker {
	public static final SmallIntPredicate INSTANCE = new SmallIntPredicate();
	
	@Override
	public final boolean isValid(int value) {
		return value == 0 || value == 1 || value == 2 || value == 3;
	}
}
