// Stands in for the Google Mobile Ads ad-format enum that a signal (query info) request names (the ad API the app's
// bundled code calls, under the name it uses here). Only the format the callers ask for is listed.
package ads;

public enum RequestFormat {
    DEFAULT
}
