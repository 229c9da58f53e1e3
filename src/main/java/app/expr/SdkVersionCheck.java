package app.expr;

public final class SdkVersionCheck implements Verifier {
    public static final SdkVersionCheck INSTANCE = new SdkVersionCheck();

    @Override
    public final boolean test(int sdkInt) {
        // The number-to-code table called here is unnamed in this build: the verifiers' shared one is taken.
        int result = support.SupportHelper.mapIndex(sdkInt);
        return result != 0;
    }
}
