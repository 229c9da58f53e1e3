/*
 * Binder stub base that turns a binder into a RemoteServiceInterface. It returns the local
 * implementation when the caller shares the process, wraps the binder in UriCallbackProxy
 * otherwise, and returns null for a null binder.
 */
package app.core2;

import android.os.IBinder;
import android.os.IInterface;

import app.base.MessageBuilder;

public abstract class ServiceStub3 extends RemoteStub2 implements RemoteServiceInterface{
  public static RemoteServiceInterface asInterface(IBinder binder) {
    if (binder == null)
      return null; 
    IInterface iInterface = binder.queryLocalInterface(MessageBuilder.decode("", ""));
    return (iInterface != null && iInterface instanceof RemoteServiceInterface) ? (RemoteServiceInterface)iInterface : new UriCallbackProxy(binder);
  }

  protected ServiceStub3() {
    super(null);
  }
}
