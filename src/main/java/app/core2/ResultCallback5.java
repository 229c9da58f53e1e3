/*
 * Load callback that forwards app-open ad results to an AdPreloader. A failure is converted with
 * toErrorInfo and reported with the tag. A success passes the key, the ad and the tag to onLoaded.
 */
package app.core2;

import ads.appopen.AppOpenAdLoader;
import app.ads2.LoadAdError;

public final class ResultCallback5 extends AppOpenAdLoader.LoadCallback {
  public final AdPreloader owner;
  public final String key;
  public final String tag;

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    owner.onLoadFailed(AdPreloader.toErrorInfo(error), this.tag);
  }

  @Override
  public final void onAdLoaded(Object obj) {
    // The cast throws ClassCastException if the loader delivers anything other than an
    // AppOpenAdLoader.
    AppOpenAdLoader appOpenAd = (AppOpenAdLoader) obj;
    this.owner.onLoaded(this.key, appOpenAd, this.tag);
  }

  public ResultCallback5(AdPreloader owner, String str, String str2) {
    super();
    this.owner = owner;
    this.key = str;
    this.tag = str2;
  }
}
