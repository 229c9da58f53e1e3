// Stand-in for mediation.LoadedAd, the ad SDK's minified type of the ad a mediation adapter hands its load callback;
// the callback only keeps it, so it declares nothing.
package mediation;

public interface LoadedAd {
}
