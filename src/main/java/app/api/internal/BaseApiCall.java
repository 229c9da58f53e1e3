/*
 * Base for queued API calls that holds a status code and declares how a call fails, dispatches to
 * a ClientHandle and registers with a ResultTracker.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import strings.StringTable;

public abstract class BaseApiCall {

  /**
   * Builds a Status with code 19. Its message is the exception's simple class name, then a
   * StringTable entry, then the localized message; string concatenation turns a null message into
   * the text null.
   */
  public static Status fromRemoteException(RemoteException remoteException) {
    String name = remoteException.getClass().getSimpleName();
    String detail = remoteException.getLocalizedMessage();
    return new Status(19, name + StringTable.decode("", "") + detail);
  }

  public final int statusCode;

  public BaseApiCall(int statusCode) {
    this.statusCode = statusCode;
  }

  public abstract void failWithStatus(Status status);

  public abstract void failWithException(Exception e);

  public abstract void dispatch(ClientHandle<?> core) throws DeadObjectException;

  public abstract void setRunning(ResultTracker resultTracker, boolean running);
}
