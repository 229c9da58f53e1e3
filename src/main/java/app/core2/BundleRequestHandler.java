/*
 * Turns a callback and bundle into a started request task. Both values go onto the shared remote
 * config, a new request record wraps that config, and a freshly built component yields the task.
 */
package app.core2;

import android.os.Bundle;

public final class BundleRequestHandler extends AdRequestBuilder3 {
  public final AdsRuntime runtime;
  public final RemoteConfig2 remoteConfig;
  public final Holder holder;

  public BundleRequestHandler(AdsRuntime ads, RemoteConfig2 cfg, Holder holder) {
    this.runtime = ads;
    this.remoteConfig = cfg;
    this.holder = holder;
  }

  @Override
  public final Completer createAd(AdRequestConfig callback, Bundle bundle) {
    BundleComponentBuilder builder = runtime.newBundleComponentBuilder();
    RemoteConfig2 remoteConfig2 = this.remoteConfig;
    // The config instance is the same on every call, so each call overwrites the callback and
    // bundle left by the previous one.
    remoteConfig2.callback = callback;
    remoteConfig2.bundle = bundle;
    builder.requestRecord = new RequestRecord(remoteConfig2);
    builder.holder = this.holder;
    BundleRequestTask task = builder.build().requestTask();
    return task.start(task.prepare());
  }
}
