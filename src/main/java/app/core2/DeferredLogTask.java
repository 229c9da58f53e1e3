/*
 * Runnable2 holding a context and three configs. When performed, it passes the context, the ad's
 * name, the config's meta as a string and the request's content id to the shared tracker's record
 * method.
 */
package app.core2;

import android.content.Context;

import ads.webview.AdServices;

public final class DeferredLogTask implements Runnable2 {
  public final Context context;
  public final AdConfig ad;
  public final RemoteConfig2 config;
  public final AdRequestConfig requestConfig;

  public DeferredLogTask(Context context, AdConfig ad, RemoteConfig2 config, AdRequestConfig requestConfig) {
    this.context = context;
    this.ad = ad;
    this.config = config;
    this.requestConfig = requestConfig;
  }

  @Override
  public final void perform() {
    Context context = this.context;
    String adUnitId = ad.name;
    // meta is turned into a string at perform time rather than at construction, so it reflects
    // meta's state when the task runs.
    String stringMeta = config.meta.toString();
    String contentId = requestConfig.contentId;
    AdServices.current.tracker.record(context, adUnitId, stringMeta, contentId);
  }
}
