/*
 * Returns one AdSessionHandles per network name, building it with the registry's creator the first
 * time that name is asked for.
 */
package app.core2;

import org.json.JSONObject;

/** Hands out a registry's mediation adapters: each network's adapter is made once by the registry's creator and kept. */
public final class TemplateResolver implements JsonResponseParser {
    public final ListenerRegistry registry;

    public TemplateResolver(ListenerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final AdSessionHandles parse(String networkName, JSONObject adNetworkConfig) throws WrappedException4 {
        // The lookup comes first, so a name that is already cached skips the creator call.
        AdSessionHandles handles = (AdSessionHandles) this.registry.listeners.get(networkName);
        if (handles == null) {
            handles = new AdSessionHandles(this.registry.executor.create(networkName, adNetworkConfig), new AdListenerRemote(), networkName);
            // If another entry was stored between the lookup and this call, that earlier entry is
            // returned and the one just built is dropped. Every caller for a name thus gets the
            // same handles.
            AdSessionHandles earlier = (AdSessionHandles) this.registry.listeners.putIfAbsent(networkName, handles);
            if (earlier != null) {
                handles = earlier;
            }
        }
        return handles;
    }
}
