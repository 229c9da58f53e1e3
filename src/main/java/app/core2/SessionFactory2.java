/*
 * Provider whose product depends on kind, and it casts the four suppliers to different types for
 * each kind. Kind 0 creates a SessionRecord, and kind 1 creates a PackageSignalTask on the shared
 * background cache. Any other kind creates a FrameSender that also uses that cache. The suppliers
 * must be wired to match the kind given to the constructor, or get fails with ClassCastException.
 */
package app.core2;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.UUID;

import org.json.JSONObject;

import ads.webview.AdServices;
import app.util.PlaybackSession;
import app.util.WebUtils;

public final class SessionFactory2
    implements Provider3 {

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: {
        ((InitProvider) this.firstProvider).provide();
        AdConfig requestInfo = ((ValueSupplier5) this.secondProvider).getValue();
        JSONObject json = (JSONObject) this.thirdProvider.get();
        String value = (String) this.fourthProvider.get();
        boolean matches = StringTable.MessageBuilder.decode("", "").equals(value);
        WebUtils webUtils = AdServices.services.webUtils;
        // A new random id is generated on every get, so each call yields its own record id.
        String id = UUID.randomUUID().toString();
        return new SessionRecord(id, requestInfo, value, json, matches);
      }
      case 1: {
        ListeningExecutorService cache = BackgroundExecutors.DEFAULT_CACHE;
        NullChecks.requireProvided(cache);
        AdRequestConfig config = ((ConfigProvider5) this.secondProvider).get();
        PackageInfo info = (PackageInfo) this.thirdProvider.get();
        PlaybackSession session = ((ResponseInfoProvider) this.fourthProvider).get();
        return new PackageSignalTask(cache, config, info, session);
      }
    }
    // Kinds other than 0 and 1 fall through to here, and secondProvider is not read.
    Context context = ((ContextProvider5) this.firstProvider).getContext();
    ListeningExecutorService cache = BackgroundExecutors.DEFAULT_CACHE;
    NullChecks.requireProvided(cache);
    FrameClock frameClock = (FrameClock) this.thirdProvider.get();
    StatsReporter reporter = (StatsReporter) this.fourthProvider.get();
    return new FrameSender(context, cache, frameClock, reporter);
  }

  public final Supplier firstProvider;
  public final Supplier secondProvider;
  public final Supplier thirdProvider;
  public final Supplier fourthProvider;
  public final int kind;

  public SessionFactory2(Supplier firstProvider, Supplier secondProvider, Supplier thirdProvider, Supplier fourthProvider, int kind) {
    super();
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }
}
