// Stands in for the Play services clients that retry a failed connection through a local fallback service. The
// services are absent here and no such client is made, so every client takes the plain path.
package app.client;

public interface RetryingClient {
}
