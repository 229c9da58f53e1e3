/*
 * Runnable that packs reporting values captured at construction into a string-keyed map and passes
 * it to an event reporter when run. The two text values go in as given, the longs and ints as
 * decimal strings, and the boolean as one of two resolved strings. Three extra metrics and the
 * current wall-clock time are added only when a flag in the SDK's current flag table is set.
 */
package app.core2;

import ads.webview.AdServices;
import app.remote2.AdSdk;
import app.text.TextResolver;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class AnalyticsReportTask implements Runnable {
  public final AbstractEventReporter webViewGmsgHandler;
  public final String primaryValue;
  public final String secondaryValue;
  public final long firstMetric;
  public final long secondMetric;
  public final long thirdMetric;
  public final long fourthMetric;
  public final long fifthMetric;
  public final boolean enabled;
  public final int firstCount;
  public final int secondCount;

  @Override
  public final void run() {
    // Keys come from TextResolver, so two keys that resolve to the same text would overwrite each
    // other in this HashMap.
    Map eventMap = new HashMap<>();
    eventMap.put(
        com.applovin.exoplayer2.v0_2.a("", "", eventMap, TextResolver.resolve("", ""), "", ""),
        primaryValue);
    eventMap.put(TextResolver.resolve("", ""), secondaryValue);
    eventMap.put(TextResolver.resolve("", ""), Long.toString(firstMetric));
    eventMap.put(TextResolver.resolve("", ""), Long.toString(secondMetric));
    BooleanFlag isGmaSdk = ConstantTable.reportExtraTimings;
    // The flag value is unboxed straight from the map lookup, so a missing entry yields null and
    // throws NullPointerException here.
    if ((Boolean) AdSdk.current.flags.get(isGmaSdk)) {
      eventMap.put(TextResolver.resolve("", ""), Long.toString(thirdMetric));
      eventMap.put(TextResolver.resolve("", ""), Long.toString(fourthMetric));
      eventMap.put(TextResolver.resolve("", ""), Long.toString(fifthMetric));
      String timeKey = TextResolver.resolve("", "");
      Objects.requireNonNull(AdServices.instance.clock);
      // The clock object is only null-checked; the timestamp itself comes from
      // System.currentTimeMillis.
      eventMap.put(timeKey, Long.toString(System.currentTimeMillis()));
    }
    String enabledValue =
        true != enabled ? TextResolver.resolve("", "") : TextResolver.resolve("", "");
    eventMap.put(TextResolver.resolve("", ""), enabledValue);
    eventMap.put(TextResolver.resolve("", ""), Integer.toString(firstCount));
    eventMap.put(TextResolver.resolve("", ""), Integer.toString(secondCount));
    AbstractEventReporter reporter = this.webViewGmsgHandler;
    TextResolver.resolve("", "");
    // The finished map is passed to the static dispatch together with the reporter held by this
    // task.
    AbstractEventReporter.dispatchEvent(reporter, eventMap);
  }

  public AnalyticsReportTask(
      AbstractEventReporter webViewGmsgHandler,
      String primaryValue,
      String secondaryValue,
      long firstMetric,
      long secondMetric,
      long thirdMetric,
      long fourthMetric,
      long fifthMetric,
      boolean enabled,
      int firstCount,
      int secondCount) {
    this.webViewGmsgHandler = webViewGmsgHandler;
    this.primaryValue = primaryValue;
    this.secondaryValue = secondaryValue;
    this.firstMetric = firstMetric;
    this.secondMetric = secondMetric;
    this.thirdMetric = thirdMetric;
    this.fourthMetric = fourthMetric;
    this.fifthMetric = fifthMetric;
    this.enabled = enabled;
    this.firstCount = firstCount;
    this.secondCount = secondCount;
  }
}
