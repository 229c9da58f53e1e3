/*
 * Marks one ad slot visible in its owning renderer and asks the renderer to re-check visibility
 * with the ad's web view and assets. This happens whenever a view-state update reports visible
 * while an ad is loaded.
 */
package app.core2;

import app.remote2.SdkServices;

public final class AdLoadListener implements ViewStateListener {
   public final AdRenderer owner;
   public final String key;

   public AdLoadListener(AdRenderer owner, String key) {
      this.owner = owner;
      this.key = key;
   }

   @Override
   public final void onViewState(ViewState state) {
      // A remote config flag decides whether that work runs while holding this listener's lock.
      if ((Boolean) SdkServices.AdSdk.instance.flags.get(ConfigKeys.viewStateFlag)) {
         synchronized(this) {
            if (state.visible && this.owner.ad != null) {
               this.owner.visibilityMap.put(this.key, true);
               this.owner.checkVisibility(this.owner.ad.getWebView(), this.owner.ad.getNativeAssets(), this.owner.ad.getExtraAssets(), true);
            }
         }
      } else if (state.visible && this.owner.ad != null) {
         this.owner.visibilityMap.put(this.key, true);
         this.owner.checkVisibility(this.owner.ad.getWebView(), this.owner.ad.getNativeAssets(), this.owner.ad.getExtraAssets(), true);
      }

   }
}
