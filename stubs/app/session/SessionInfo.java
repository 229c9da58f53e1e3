// Stand-in for app.session.SessionInfo, the ad SDK's minified type of the reward a mediation adapter reports when a
// rewarded ad's user earns it; RemoteCallbackAdapter hands it on whole, so it declares nothing.
package app.session;

public interface SessionInfo {
}
