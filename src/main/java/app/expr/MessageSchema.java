/*
 * Per-type operations a message runtime needs: sizing, freezing, checking initialization, merging,
 * equality, writing through a Marker, parsing a byte range and creating instances.
 */
package app.expr;

import java.io.IOException;

public interface MessageSchema<T> {

  public int getSerializedSize(Object message);

  public int getSerializedSizeHint(Object message);

  public void makeImmutable(Object message);

  public boolean isInitialized(Object message);

  public void mergeFrom(Object message, Object other);

  public boolean equalsMessage(Object message, Object other);

  void writeTo(Object message, app.expr.Marker writer) throws IOException;

  void parseFrom(Object message, byte[] data, int position, int limit, PendingCall state)
      throws IOException;

  Object newInstance();
}
