/*
 * Lazily creates and memoizes one AdSessionHandles per network name. The first parse for a name
 * builds an accessor from the JSON config and pairs it with a new callback stub; later calls
 * return the stored handles and ignore their config.
 */
package app.core2;

import java.util.HashMap;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

public final class ComponentCache implements JsonResponseParser {
  public final TimeSource factory;

  @GuardedBy("this")
  public final HashMap<String, AdSessionHandles> cache = new HashMap<>();

  @Override
  public final AdSessionHandles parse(String networkName, JSONObject adNetworkConfig) throws WrappedException4 {
    AdSessionHandles handles;
    // Locking on this ensures that concurrent first calls for the same name create only one entry.
    synchronized (this) {

      handles = cache.get(networkName);

      if (handles == null) {

        // If creation throws, nothing is stored and the exception propagates, so the next call
        // retries.
        SafeFlagAccessor msSap = factory.create(networkName, adNetworkConfig);

        AdCallbackStub2 msSac = new AdCallbackStub2();
        String name = networkName;
        handles = new AdSessionHandles(msSap, msSac, name);
        cache.put(networkName, handles);
      }

    }
    return handles;
  }

  public ComponentCache(TimeSource factory) {
    this.factory = factory;
  }
}
