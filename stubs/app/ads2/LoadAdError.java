// Stand-in for the Google Mobile Ads LoadAdError (the ad API the app calls): why an ad request brought no ad.
package app.ads2;

public class LoadAdError extends ShowAdError {
    /** The code the ad service answers with when it has no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The response info the SDK hands in (a ResponseInfo); none from the stand-in. */
    public final Object responseInfo;

    public LoadAdError(int code, String domain, String message, ShowAdError cause, Object responseInfo) {
        super(code, domain, message, cause);
        this.responseInfo = responseInfo;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "com.google.android.gms.ads", "No fill.", null, null);
    }
}
