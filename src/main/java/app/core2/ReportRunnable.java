/*
 * Copies a download's figures into a string map under keys decoded at run time, then hands the map
 * to AbstractEventReporter.dispatchEvent with this runnable's reporter. The fields are fixed at
 * construction, so a report shows the values as they stood when the runnable was made, not when it
 * runs.
 */
package app.core2;

import ic.StringDecoder;

import java.util.HashMap;

/** Reports a download's progress (bytes read of the total, buffered and whole duration) as a map of its fields, on the main thread. */
public final class ReportRunnable implements Runnable {
  public final AbstractEventReporter reporter;
  public final String url;
  public final String cacheKey;
  public final int bytesLoaded;
  public final int totalBytes;
  public final int bufferedDuration;
  public final int totalDuration;
  public final boolean buffered;
  public final int version;
  public final int buildNumber;

  public ReportRunnable(AbstractEventReporter reporter, String url, String cacheKey, int bytesLoaded, int totalBytes,
      int bufferedDuration, int totalDuration, boolean buffered, int version, int buildNumber) {
    this.reporter = reporter;
    this.url = url;
    this.cacheKey = cacheKey;
    this.bytesLoaded = bytesLoaded;
    this.totalBytes = totalBytes;
    this.bufferedDuration = bufferedDuration;
    this.totalDuration = totalDuration;
    this.buffered = buffered;
    this.version = version;
    this.buildNumber = buildNumber;
  }

  @Override
  public final void run() {
    // Every value goes in as text: ints in decimal, so a bytesLoaded of 1024 becomes "1024", and
    // buffered as "true" or "false". url and cacheKey go in as given.
    HashMap map = new HashMap<>();
    map.put(StringDecoder.decode("", ""), this.url);
    map.put(StringDecoder.decode("", ""), this.cacheKey);
    map.put(StringDecoder.decode("", ""), Integer.toString(this.bytesLoaded));
    map.put(StringDecoder.decode("", ""), Integer.toString(this.totalBytes));
    map.put(StringDecoder.decode("", ""), Integer.toString(this.bufferedDuration));
    map.put(StringDecoder.decode("", ""), Integer.toString(this.totalDuration));
    map.put(StringDecoder.decode("", ""), Boolean.toString(this.buffered));
    map.put(StringDecoder.decode("", ""), Integer.toString(this.version));
    map.put(StringDecoder.decode("", ""), Integer.toString(this.buildNumber));
    // The map is built fresh on each run, so running the same runnable twice dispatches two equal
    // maps.
    AbstractEventReporter.dispatchEvent(this.reporter, map);
  }
}
