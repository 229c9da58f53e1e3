/*
 * Read-only set of configuration values that MetricsHolderA hands out after casting its delegate's
 * result. Three getters return URL strings and every other getter returns a long. The interface
 * fixes no units, ranges or defaults; those come entirely from the implementation the loader
 * supplies.
 */
package app.expr;

public interface MetricsSnapshot {

  long getFrameCount();

  long getHeapSize();

  String getServerUrl();

  public String getConfigUrl();

  long getFileCount();

  long getSmallCount();

  long getSessionTime();

  long getBandwidth();

  long getStartTime();

  long getBootTime();

  long getMemoryUsage();

  long getWakeCount();

  long getLowLimit();

  long getPriority();

  long getTimeoutCount();

  long getLoadTime();

  long getWarnCount();

  long getSleepTime();

  public String getFallbackUrl();

  long getThreadCount();

  long getEndTime();

  long getDiskReads();

  long getPollIntervalMs();

  long getWeekIntervalMs();

  long getPacketLoss();

  long getErrorCount();

  long getQueueDepth();

  long getDiskWrites();

  long getCpuTime();

  long getDayTtlMs();

  long getGcCount();

  long getMaxRetries();

  long getLatency();

  long getThroughput();

  long getSampleCount();

  long getRoundTrip();
}
