package app.expr;

public interface MetricsSnapshot {

  long getFrameCount();

  long getHeapSize();

  String getProcessName();

  public String getAppVersion();

  long getFileCount();

  long getScreenTime();

  long getSessionTime();

  long getBandwidth();

  long getStartTime();

  long getBootTime();

  long getMemoryUsage();

  long getWakeCount();

  long getRecordCount();

  long getPriority();

  long getTimeoutCount();

  long getNetworkBytes();

  long getWarnCount();

  long getSleepTime();

  public String getHostName();

  long getThreadCount();

  long getEndTime();

  long getDiskReads();

  long getRound_trip();

  long getUptime();

  long getPacketLoss();

  long getErrorCount();

  long getQueueDepth();

  long getDiskWrites();

  long getCpuTime();

  long getJitter();

  long getGcCount();

  long getRetryCount();

  long getLatency();

  long getThroughput();

  long getSampleCount();

  long getSampleLimit();
}
