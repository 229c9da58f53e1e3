/*
 * Wires an AdEventRelay2 built on the given result handler to a RemoteResultNotifier that uses
 * that relay and the context's clock.
 */
package app.core2;

public final class ComponentHolder3 {
  public final AppContext config;

  public final AdEventRelay2 store;
  public final RemoteResultNotifier manager;

  public ComponentHolder3(AppContext config, ResultHandler2 resourceSource) {
    this.config = config;
    store = new AdEventRelay2(resourceSource);
    final Clock3 clock = config.clock;
    // The relay is assigned first because the notifier is built on it.
    manager = new RemoteResultNotifier(store, clock);
  }
}
