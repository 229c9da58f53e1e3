/*
 * Abstract base that declares accessors for a set of related collaborators plus writeBytes and a
 * newDecoder future; addHeader returns a StreamWriter, so calls on it can be chained.
 */
package app.core2;

import java.io.IOException;

public abstract class StreamWriter {
    public abstract ClickListenerSet getWriter();

    public abstract StreamWriter addHeader(Object obj);

    public abstract SignalSource getBufferState();

    public abstract StartupTaskScheduler getMarker();

    public abstract EventSet getRecord();

    public abstract LinkedSetTask getTimestamp();

    public abstract void writeBytes(byte[] input, int offset, int len) throws IOException;

    public abstract AdLoaderController getSource();

    public abstract AdEventDispatcher getSink();

    public abstract ListenableFuture newDecoder();
}
