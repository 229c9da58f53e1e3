/*
 * Close button padding and size in dp, which CloseButtonView converts to pixels.
 */
package ad.overlay;

public final class CloseButtonConfig {
      public int paddingLeft = 0;
      public int paddingRight = 0;
      public int paddingBottom = 0;
      public int buttonSize = 32;
}
