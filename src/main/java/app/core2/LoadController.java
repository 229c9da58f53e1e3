/*
 * Holds a source factory, an event sink and a LoadPolicy built with -1. bufferThreshold starts at
 * 1048576 (2^20) and is mutable.
 */
package app.core2;

public final class LoadController {

  public final SourceFactory loadStrategy;
  public final CallbackAdapter4 eventSink;
  public final LoadPolicy bufferQueue;
  public int bufferThreshold;

  public LoadController(SourceFactory loadStrategy, CallbackAdapter4 eventSink) {
    LoadPolicy policy = new LoadPolicy(-1);
    this.loadStrategy = loadStrategy;
    this.eventSink = eventSink;
    this.bufferQueue = policy;
    bufferThreshold = 1048576;
  }
}
