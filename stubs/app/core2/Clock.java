// Stands in for the ads SDK's URL pinger (a GET of an ad's tracking or event URL with the app's user agent).
// The ad network is absent here: there are no ad URLs to report to, so each ping is dropped without a network call.
package app.core2;

public final class Clock {
    public final String userAgent;

    public Clock(String userAgent) {
        this.userAgent = userAgent;
    }

    public void send(String url) {
    }
}
