/*
 * Accepts an int only if it is a level number from 0 to 11 and the matching EventLevel constant
 * exists.
 */
package app.core2;

public final class EnumValuePredicate implements ValueChecker {
	public static final EnumValuePredicate INSTANCE = new EnumValuePredicate();
	@Override
	public final boolean isValid(int value) {
		EventLevel first = EventLevel.LEVEL_0;
		switch (value) {
			case 0: return EventLevel.LEVEL_0 != null;
			case 1: return EventLevel.LEVEL_1 != null;
			case 2: return EventLevel.LEVEL_2 != null;
			case 3: return EventLevel.LEVEL_3 != null;
			case 4: return EventLevel.LEVEL_4 != null;
			case 5: return EventLevel.LEVEL_5 != null;
			case 6: return EventLevel.LEVEL_6 != null;
			case 7: return EventLevel.LEVEL_7 != null;
			case 8: return EventLevel.LEVEL_8 != null;
			case 9: return EventLevel.LEVEL_9 != null;
			case 10: return EventLevel.LEVEL_10 != null;
			case 11: return EventLevel.LEVEL_11 != null;
			// Negative values and anything above 11 are rejected; for example, isValid(12) returns
			// false.
			default: return false;
		}
	}
}
