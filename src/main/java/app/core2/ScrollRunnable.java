/*
 * Forwards a fixed scroll position to the owner's bridge when run. The bridge is read at run time
 * rather than at construction, so if it is null by then nothing happens.
 */
package app.core2;

public final class ScrollRunnable implements Runnable {
   public final BridgeHost owner;
   public final int scrollX;
   public final int scrollY;

   public ScrollRunnable(BridgeHost mWebView, int scrollX, int scrollY) {
      this.owner = mWebView;
      this.scrollX = scrollX;
      this.scrollY = scrollY;
   }

   @Override
   public final void run() {
      NonnullDefault mWebViewClient = this.owner.bridge;
      if (mWebViewClient != null) {
         int newX = this.scrollX;
         int newY = this.scrollY;
         ((BridgeView)mWebViewClient).onScroll(newX, newY);
      }
   }
}
