// Stand-in for app.mediation2.SessionHandle, the ad SDK's minified type of the native ad that a third-party mediation
// adapter hands back; RemoteCallbackHandler keeps it for AdMobMediationAdapter.getNativeAd, which wraps it whole, so it
// declares nothing.
package app.mediation2;

public interface SessionHandle {
}
