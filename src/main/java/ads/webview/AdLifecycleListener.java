/*
 * Callback contract for an ad closing and a reward being granted.
 */
package ads.webview;

public interface AdLifecycleListener {
   void onAdClosed();

   void onRewardGranted();
}
