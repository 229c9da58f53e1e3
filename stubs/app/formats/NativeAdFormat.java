// Stand-in for app.formats.NativeAdFormat, the ad SDK's minified type of a custom-format native ad and its
// publisher's listener; no publisher code in this build listens for one, so the listener declares nothing.
package app.formats;

public final class NativeAdFormat {
    private NativeAdFormat() {
    }

    public interface OnAdLoadedListener {
    }
}
