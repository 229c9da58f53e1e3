// Stand-in for the Google Mobile Ads AdManagerInterstitialAd (app.admanager.ManagedInterstitial): the ad SDK reads
// only its class name, to tell its own frames in a stack trace; the app shows no Ad Manager interstitial.
package app.admanager;

public final class ManagedInterstitial {
    private ManagedInterstitial() {
    }
}
