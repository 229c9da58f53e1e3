// Stand-in for the Google Mobile Ads client's native ad base class (app.nativead.NativeAdBase), which the SDK's native
// ad wrappers extend. It carries nothing of its own: the ad service is absent, and each wrapper keeps the ad's parts.
package app.nativead;

public abstract class NativeAdBase {
}
