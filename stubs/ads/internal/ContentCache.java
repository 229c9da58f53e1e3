// Stands in for the content cache of the ads service's signal graph (Play services' own process), which the project
// doesn't carry: ServiceFactory only hands it to a ResultCollector, and nothing here reads from it.
package ads.internal;

public final class ContentCache {
}
