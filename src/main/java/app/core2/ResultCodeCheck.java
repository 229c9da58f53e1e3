/*
 * Shared checker that accepts an int only when EventData.mapIndex maps it to a non-zero value.
 */
package app.core2;

public final class ResultCodeCheck implements ValueChecker {

    public static final ResultCodeCheck instance = new ResultCodeCheck();

    @Override
    public final boolean isValid(final int i) {
        return EventData.mapIndex(i) != 0;
    }
}
