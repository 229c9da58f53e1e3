package app.core2;

import org.json.JSONObject;

/**
 * Makes a mediation network's adapter by its name and configuration, wrapped for the ad SDK's calls (what
 * JsonResponseFactory, ComponentCache and ListenerRegistry hand out per network).
 */
public interface TimeSource {
    SafeFlagAccessor create(String networkName, JSONObject config) throws WrappedException4;
}
