package app.core2;

import ad.overlay.OverlayCallback;

public final class ShutdownAdapter implements OverlayCallback {
  public final EventSet events;

  public ShutdownAdapter(EventSet events) {
    this.events = events;
  }

  @Override
  public final void onClose() {
    // Each close records one primary event in the shared EventSet.
    events.addPrimary();
  }
}
