package app.core2;

import ic.StringDecoder;

import java.util.HashMap;

/** Reports one of a reporter's events that carries a long value, as a map of its fields, on the main thread. */
public final class LongEventReportTask implements Runnable {
  public final AbstractEventReporter reporter;
  public final String adId;
  public final String eventType;
  public final long value;

  public LongEventReportTask(AbstractEventReporter reporter, String adId, String eventType, long value) {
    this.reporter = reporter;
    this.adId = adId;
    this.eventType = eventType;
    this.value = value;
  }

  @Override
  public final void run() {
    HashMap map = new HashMap<>();
    map.put(StringDecoder.decode("", ""), this.adId);
    map.put(StringDecoder.decode("", ""), this.eventType);
    map.put(StringDecoder.decode("", ""), Long.toString(this.value));
    AbstractEventReporter.dispatchEvent(this.reporter, map);
  }
}
