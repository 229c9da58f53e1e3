/*
 * Callback contract for a generic ad event, a delivered ad view and the ad being opened.
 */
package ads.webview;

import android.view.View;

public interface AdEventListener {
   void onAdEvent();

   void onAdView(View view);

   void onAdOpened();
}
