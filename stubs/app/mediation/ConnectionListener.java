// Stand-in for app.mediation.ConnectionListener, the ad SDK's minified type of the listener that a third-party mediation adapter is
// handed for a banner ad's events (RemoteCallbackHandler is one); no adapter in this build calls it, so it declares nothing.
package app.mediation;

public interface ConnectionListener {
}
