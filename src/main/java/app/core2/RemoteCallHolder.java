/*
 * Sends an ad request to a remote requester for a fixed package name, passing the tag status as an
 * ErrorWithCode and a ResultCallback9 tied to this holder.
 */
package app.core2;

import android.os.RemoteException;

import app.remote2.AdRequestParcel;

import javax.annotation.concurrent.GuardedBy;

/**
 * Forwards ad requests to a {@link RemoteAdRequester} and holds a pending callback.
 */
public final class RemoteCallHolder {

    @GuardedBy("this")
    public SessionInfo2 pendingCallback;

    public final String packageName;
    public final RemoteAdRequester service;

    public RemoteCallHolder(RemoteAdRequester service, String packageName) {
        this.service = service;
        this.packageName = packageName;
    }

    /**
     * Synchronized so that clearing the GuardedBy pendingCallback holds this monitor; a
     * RemoteException from loadAd reaches the caller with the field already cleared.
     */
    public synchronized void bindRequest(AdRequestParcel request, int tagStatus) throws RemoteException {
        pendingCallback = null;
        ErrorWithCode secondaryCallback = new ErrorWithCode(tagStatus);
        // Call the service
        service.loadAd(request, packageName, secondaryCallback, new ResultCallback9(this, 1));
    }

}
