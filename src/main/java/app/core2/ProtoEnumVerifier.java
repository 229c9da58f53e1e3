/*
 * Accepts exactly the values 0, 1 and 2 and rejects every other int, through one shared instance.
 */
package app.core2;

public final class ProtoEnumVerifier implements ValueChecker {
    public static final ProtoEnumVerifier instance = new ProtoEnumVerifier();

    @Override
    public final boolean isValid(int value) {
        boolean valid = true;
        switch (value) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                valid = false;
        }

        return valid;
    }
}
