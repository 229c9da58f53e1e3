/*
 * Receives binder calls for an IMediaController service and turns transaction codes into calls on
 * controller methods that a subclass implements. asInterface gives callers either the in-process
 * implementation or a proxy over the binder. Codes with arguments read them in the sender's order
 * and then call ParcelUtils.enforceEnd. Every handled code ends with a no-exception reply and a
 * true return.
 */
package app.core2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote2.AdErrorParcel;
import strings.MessageBuilder;

public abstract class ServiceStub
  extends RemoteStub2
  implements IMediaController
{
  public static IMediaController asInterface(IBinder paramIBinder)
  {
    // A null binder yields null rather than a proxy.
    if (paramIBinder == null) {
      return null;
    }
    // A non-null result means the implementation lives in this process, so it is used directly
    // without marshalling.
    Object localObject = paramIBinder.queryLocalInterface(MessageBuilder.decode("", ""));
    if ((localObject instanceof IMediaController)) {
      return (IMediaController)localObject;
    }
    return new MediaControllerProxy(paramIBinder);
  }
  
  public ServiceStub()
  {
    super(MessageBuilder.decode("", ""));
  }
  
  // Dispatches an incoming binder call by its transaction code.
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply)
    throws RemoteException
  {
    switch (code)
    {
    default: 
      // Unknown codes return false and write no reply.
      return false;
    case 17: {
      // Arguments must be read in exactly the order and types the sender wrote; reading out of
      // order would shift every later value.
      int i = data.readInt();
      ParcelUtils.enforceEnd(data);
      setVolume(i);
      break;
    }
    case 24: {
      AdErrorParcel errorParcel = (AdErrorParcel)ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
      ParcelUtils.enforceEnd(data);
      removeListener(errorParcel);
      break;
    }
    case 23: {
      AdErrorParcel errorParcel = (AdErrorParcel)ParcelUtils.readParcelable(data, AdErrorParcel.CREATOR);
      ParcelUtils.enforceEnd(data);
      addListener(errorParcel);
      break;
    }
    case 16: {
      RemoteSessionInfo localSessionInfo;
      
      IBinder iBinder = data.readStrongBinder();
      // A null binder gives null session info. Otherwise a same-process object is used as it is,
      // and a remote one is wrapped in SessionInfoProxy.
      if (iBinder == null) {
        localSessionInfo = null;
      } else {
        IInterface sessionInfoObj = iBinder.queryLocalInterface(MessageBuilder.decode("", ""));
        if ((sessionInfoObj instanceof RemoteSessionInfo)) {
          localSessionInfo = (RemoteSessionInfo)sessionInfoObj;
        } else {
          localSessionInfo = new SessionInfoProxy(iBinder);
        }
      }
      ParcelUtils.enforceEnd(data);
      setSessionInfo(localSessionInfo);
      break;
    }
    case 21: {
      String mediaId = data.readString();
      ParcelUtils.enforceEnd(data);
      setMediaId(mediaId);
      break;
    }
    case 19: {
      Bundle bundle = (Bundle)ParcelUtils.readParcelable(data, Bundle.CREATOR);
      ParcelUtils.enforceEnd(data);
      break;
    }
    case 20: 
      // Codes without arguments read nothing from data and do not call enforceEnd.
      skipToPrevious();
      break;
    case 2: 
      play();
      break;
    case 13: 
      release();
      break;
    case 1: 
      resume();
      break;
    case 15: 
      reset();
      break;
    case 7: {
      IBinder controll = data.readStrongBinder();
      if (controll != null) {
        IInterface localObject = controll.queryLocalInterface(MessageBuilder.decode("", ""));
        if ((localObject instanceof CallbackListener)) {
          CallbackListener localControll = (CallbackListener)localObject;
        }
      }
      ParcelUtils.enforceEnd(data);
      break;
    }
    case 4: 
      skipToNext();
      break;
    case 18: 
      pause();
      break;
    case 8: 
      fastForward();
      break;
    case 9: {
      // Two strings are read, the name first and then the event value, and passed to putString.
      String name = data.readString();
      String eventValue = data.readString();
      ParcelUtils.enforceEnd(data);
      putString(name, eventValue);
      break;
    }
    case 6: 
      rewind();
      break;
    case 12: {
      String str = data.readString();
      ParcelUtils.enforceEnd(data);
      break;
    }
    case 11: 
      prepare();
      break;
    case 5: 
      stop();
      break;
    case 10: {
      IBinder commandBinder = data.readStrongBinder();
      if (commandBinder != null) {
        IInterface localObject = commandBinder.queryLocalInterface(MessageBuilder.decode("", ""));
        if ((localObject instanceof Command)) {
          Command localCommand = (Command)localObject;
        } else {
          MessageBuilder.decode("", "");
        }
      }
      data.readString();
      ParcelUtils.enforceEnd(data);
      break;
    }
    case 22: {
      // An int is read first and then a string, matching the argument order of sendCustomAction.
      int i = data.readInt();
      String str = data.readString();
      ParcelUtils.enforceEnd(data);
      sendCustomAction(i, str);
      break;
    }
    case 14: {
      JsonParcelable jsonParcelable = (JsonParcelable)ParcelUtils.readParcelable(data, JsonParcelable.CREATOR);
      ParcelUtils.enforceEnd(data);
      setPlaybackState(jsonParcelable);
      break;
    }
    case 3: {
      int j = data.readInt();
      ParcelUtils.enforceEnd(data);
      // This is the last case, so it falls out of the switch into the shared reply without a
      // break.
      seekTo(j);
    }
    }

    // Every handled code reaches this point, which writes the no-exception header and reports the
    // code as handled.
    reply.writeNoException();
    return true;
  }
}
