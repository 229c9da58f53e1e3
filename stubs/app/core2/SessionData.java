// Stands in for the ads SDK's ad request service that the ad-response fetcher (AdapterRegistry) would send its
// requests through. The ad network is a service absent here, so it declares nothing: the fetcher answers no fill.
package app.core2;

public interface SessionData {
}
