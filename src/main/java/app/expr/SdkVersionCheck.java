package app.expr;

public final class SdkVersionCheck implements Verifier {
    public static final SdkVersionCheck INSTANCE = new SdkVersionCheck();

    @Override
    public final boolean test(int sdkInt) {
        int result = com.facebook.appevents.o_2.b(sdkInt);
        return result != 0;
    }
}
