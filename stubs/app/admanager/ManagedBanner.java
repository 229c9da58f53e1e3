// Stand-in for the Google Mobile Ads AdManagerAdView (app.admanager.ManagedBanner): the ad SDK reads only its class
// name, to tell its own frames in a stack trace; the app shows no Ad Manager banner.
package app.admanager;

public final class ManagedBanner {
    private ManagedBanner() {
    }
}
