/*
 * Accepts an integer only when ResultRecord.forNumber maps it to a value, and rejects numbers for
 * which it returns null.
 */
package app.core2;

public final class ProtoEnumChecker implements ValueChecker {
    public static final ProtoEnumChecker INSTANCE = new ProtoEnumChecker();

    @Override // app.core2.ValueChecker
    public final boolean isValid(int i) {
        return ResultRecord.forNumber(i) != null;
    }
}
