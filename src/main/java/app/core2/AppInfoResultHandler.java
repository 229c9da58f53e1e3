package app.core2;

import java.util.Objects;

import ads.webview.AdServices;
import stringtable.MessageBuilder;

/** After AppInfoFetcher's request answers: notes the time in its preferences, under the key it reads, so the next fetch waits its interval. */
public final class AppInfoResultHandler implements Mapper {
  public final AppInfoFetcher fetcher;

  public AppInfoResultHandler(AppInfoFetcher fetcher) {
    this.fetcher = fetcher;
  }

  @Override
  public final Object apply(Object response) {
    Objects.requireNonNull(AdServices.INSTANCE.clock);
    this.fetcher.prefs.edit().putLong(MessageBuilder.decode("", ""), System.currentTimeMillis()).apply();
    return null;
  }
}
