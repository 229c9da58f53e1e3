// Stand-in for the Google Mobile Ads RewardedAd (app.rewarded.RewardedUnit): the ad SDK reads only its class name, to
// tell its own frames in a stack trace; the app shows no rewarded ad.
package app.rewarded;

public final class RewardedUnit {
    private RewardedUnit() {
    }
}
