/*
 * Mutable set of request, connection and byte counters plus a duration, whose toString formats all
 * twelve fields through a resolved template.
 */
package app.core2;

import app.strings.StringResolver;

public final class StatsSnapshot {
  public int requests;
  public int errors;
  public int retries;
  public int timeouts;
  public int bytesRead;
  public int bytesWritten;
  public int connections;
  public int activeConnections;
  public int idleConnections;
  public int peakConnections;
  public long durationMillis;
  public int failures;

  @Override
  public final String toString() {
    // Boxed in field declaration order and filled into the template by position; index 10 carries
    // the long duration, and every other slot holds an int.
    Object[] args = new Object[12];
    args[0] = requests;
    args[1] = errors;
    args[2] = retries;
    args[3] = timeouts;
    args[4] = bytesRead;
    args[5] = bytesWritten;
    args[6] = connections;
    args[7] = activeConnections;
    args[8] = idleConnections;
    args[9] = peakConnections;
    args[10] = durationMillis;
    args[11] = failures;

    String template =
        StringResolver.resolve("", "");

    return MediaUtil.format(template, args);
  }
}
