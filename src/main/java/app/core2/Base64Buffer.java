/*
 * Serves several roles chosen by kind. With the no-arg constructor (kind 0) it is a one-shot
 * Base64 text builder: bytes written to encoder are encoded into a ByteArrayOutputStream, and
 * toString closes both and returns the text. Other constructors reuse buffer and encoder to carry
 * a String and a Bundle for dispatch, or a MetricsHolder and a NamedConfigValue for run.
 */
package app.core2;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Base64Buffer
    implements RemoteCallback3,
        ThrowingRunnable,
        ResultCallback2 {

  @Override
  public final String toString() {
    switch (this.kind) {
      case 0: {
        // The encoder must be closed first so its final partial block and padding reach the
        // buffer. A close failure is logged, and the buffer is still read.
        try {
          ((Base64OutputStream) this.encoder).close();
        } catch (IOException e) {
          Logger2.errorWithThrowable(StringTable.MessageBuilder.decode("", ""), e);
        }
        String result;
        try {
          ((ByteArrayOutputStream) this.buffer).close();
          result = ((ByteArrayOutputStream) this.buffer).toString();
        } catch (IOException e) {
          Logger2.errorWithThrowable(StringTable.MessageBuilder.decode("", ""), e);
          result = "";
        } finally {
          // Both fields are cleared even on failure, so a second toString on kind 0 throws
          // NullPointerException.
          this.encoder = null;
          this.buffer = null;
        }
        return result;
      }
      default:
        break;
    }
    return super.toString();
  }

  @Override
  public final void dispatch(IRemoteAppService service) throws RemoteException {
    service.logEvent(StringTable.MessageBuilder.decode("", ""), (String) this.buffer, (Bundle) this.encoder);
  }

  @Override
  public final void onResult(Object result) {
    LoadListener listener = (LoadListener) result;
  }

  @Override
  public final void run() throws RemoteException {
    MetricsHolder holder = (MetricsHolder) this.buffer;
    NamedConfigValue value = (NamedConfigValue) this.encoder;
    holder.sink.record(value);
  }

  public final int kind;
  public Object encoder;
  public Object buffer;

  public Base64Buffer() {
    this.kind = 0;
    this.buffer = new ByteArrayOutputStream(4096);
    // The byte buffer starts with room for 4096 bytes. Flags 10 combine Base64.URL_SAFE (8) and
    // Base64.NO_WRAP (2).
    this.encoder = new Base64OutputStream((ByteArrayOutputStream)
        this.buffer, (10));
  }

  public Base64Buffer(Object buffer, Object encoder, int kind) {
    super();
    this.kind = kind;
    this.buffer = buffer;
    this.encoder = encoder;
  }
}
