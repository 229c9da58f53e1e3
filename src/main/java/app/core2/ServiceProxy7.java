/*
 * Binder proxy with no methods of its own; it only passes the binder and a built string to
 * RemoteProxy4.
 */
package app.core2;

import android.os.IBinder;

import app.text.MessageBuilder;

public final class ServiceProxy7 extends RemoteProxy4 {

  public ServiceProxy7(IBinder impl) {
    super(impl,
        MessageBuilder.build("", ""));
  }
}
