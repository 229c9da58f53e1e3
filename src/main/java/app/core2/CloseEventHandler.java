/*
 * Handles a close message for a Config target. It notifies the close listener if one is set, then
 * closes the primary ad overlay, falling back to the secondary overlay. When neither overlay
 * exists, it logs a warning.
 */
package app.core2;

import java.util.Map;

import ad.overlay.OverlayActivity;

public final class CloseEventHandler implements MessageHandler {

  @Override
  public final void handle(Object obj, Map map) {
    Config config = (Config) obj;
    if (config.getCloseListener() != null) {
      config.getCloseListener().onClose();
    }
    OverlayActivity overlay = config.getAdOverlay();
    if (overlay != null) {
      overlay.closeOverlay();
    } else {
      OverlayActivity fallbackOverlay = config.getSecondaryOverlay();
      if (fallbackOverlay != null) {
        fallbackOverlay.closeOverlay();
      } else {
        Logger2.warnChunked(StringTable.Decoder.decode("", ""));
      }
    }
  }
}
