/*
 * Lazily creates one process-wide holder whose config field starts null. DEFAULT_CONFIG is a
 * RequestOptions with all zeros and falses.
 */
package app.base;

public final class ConfigSingleton {
  public static ConfigSingleton instance;
  public RequestOptions config;
  public static final RequestOptions DEFAULT_CONFIG = new RequestOptions(0, false, false, 0, 0);

  /**
   * Synchronized on the class so that concurrent first calls create only one instance.
   */
  public static synchronized ConfigSingleton getInstance() {
    if (instance == null) {
      instance = new ConfigSingleton();
    }
    return instance;
  }
}
