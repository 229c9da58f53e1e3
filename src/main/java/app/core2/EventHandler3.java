/*
 * Callback contract with one hook for directory requests and one for provider responses.
 */
package app.core2;

public interface EventHandler3 {
    void handleRequest(DirectoryEntry directory);

    void handleResponse(ProviderMessage providerProto);
}
