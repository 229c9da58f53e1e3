package app.core2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.remote2.AdListenerDelegate;
import app.remote2.AdRequestParcel;
import app.remote2.AdSize;
import app.wrapper.ObjectWrapper;

/** The per-session binder interface that RemoteAppService.getSession hands back (RemoteProxy is its client side). */
public interface RemoteInterface extends IInterface {
    AdListenerDelegate getSession() throws RemoteException;

    void initSession(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String str, String str2, IMediaController remoteCallback2, AdRequestInfo resultListener, List list) throws RemoteException;

    RemoteSessionController getController() throws RemoteException;

    void attachListener(ObjectWrapper objectWrapper, AdSize adSize, AdRequestParcel adRequestParcel, String str, String str2, IMediaController remoteCallback2) throws RemoteException;

    MonitorService getMonitor() throws RemoteException;

    ObjectWrapper getContext() throws RemoteException;

    void prepareSession(ObjectWrapper objectWrapper, AdSize adSize, AdRequestParcel adRequestParcel, String str, String str2, IMediaController remoteCallback2) throws RemoteException;

    ClientIdentity getResult() throws RemoteException;

    void releaseContext(ObjectWrapper objectWrapper) throws RemoteException;

    void pause() throws RemoteException;

    void cancelTask(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String str, IMediaController remoteCallback2) throws RemoteException;

    void setTag(AdRequestParcel adRequestParcel, String str) throws RemoteException;

    ClientIdentity getSnapshot() throws RemoteException;

    void unregister(ObjectWrapper objectWrapper) throws RemoteException;

    void stop() throws RemoteException;

    void registerCallback(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String str, IMediaController remoteCallback2) throws RemoteException;

    void finish() throws RemoteException;

    void updateList(ObjectWrapper objectWrapper, ParcelableData parcelableData, List list) throws RemoteException;

    void connect() throws RemoteException;

    boolean isReady() throws RemoteException;

    void setListener(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String str, IMediaController remoteCallback2) throws RemoteException;

    void unbindContext(ObjectWrapper objectWrapper) throws RemoteException;

    void flush() throws RemoteException;

    PlayerService getPlayer() throws RemoteException;

    boolean isActive() throws RemoteException;

    void sendEvents(ObjectWrapper objectWrapper, EventData2 eventData2, List list) throws RemoteException;

    void detach(ObjectWrapper objectWrapper) throws RemoteException;

    RendererService getRenderer() throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;

    void loadMedia(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, String str, String str2, IMediaController remoteCallback2) throws RemoteException;

    void setMetadata(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, ParcelableData parcelableData, String str) throws RemoteException;
}
