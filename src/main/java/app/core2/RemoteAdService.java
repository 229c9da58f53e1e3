/*
 * Serves a full-screen ad session through a remote transaction interface and forwards context,
 * activity and mute changes to the current session when one is set. Most calls require the main
 * thread and synchronize on the instance, which guards the muted flag and the session. The context
 * calls unwrap an ObjectWrapper to a Context and pass null through for a null wrapper. Without a
 * session, the context and activity calls do nothing, getExtras returns an empty Bundle, and
 * isSessionActive and getSessionInfo return false and null.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import app.base.Preconditions;
import app.wrapper.ObjectWrapper2;
import app.remote2.AdSdk;
import app.remote2.InfoInterface;
import app.text.StringTable;

import javax.annotation.concurrent.GuardedBy;

public final class RemoteAdService extends TransactionDispatcher {

    public final AdLoaderImpl loader;

    public final PlayerListenerHub listenerHub;

    public final StringPair stringPair;

    @GuardedBy("this")
    public boolean muted = false;

    @GuardedBy("this")
    public FullScreenAdComponent session;

    public RemoteAdService(AdLoaderImpl loaderImpl, PlayerListenerHub playerListenerHub, StringPair stringPair) {
        this.loader = loaderImpl;
        this.listenerHub = playerListenerHub;
        this.stringPair = stringPair;
    }

    public final synchronized void setContext(ObjectWrapper iObjectWrapper) {
        Preconditions.checkMainThread(StringTable.decode("", ""));
        if (this.session != null) {
            Context context = iObjectWrapper == null ? null : (Context) ObjectWrapper2.unwrap(iObjectWrapper);
            this.session.tracker.addInitTask(context);
        }
    }

    public final synchronized void clearContext(ObjectWrapper iObjectWrapper) {
        Preconditions.checkMainThread(StringTable.decode("", ""));
        if (this.session != null) {
            Context context = iObjectWrapper == null ? null : (Context) ObjectWrapper2.unwrap(iObjectWrapper);
            this.session.tracker.addSyncTask(context);
        }
    }

    public final synchronized void resetContext(ObjectWrapper iObjectWrapper) {
        Preconditions.checkMainThread(StringTable.decode("", ""));
        // The listener hub's source is cleared even when no session is set, and this happens
        // before the load task is queued.
        this.listenerHub.setSource(null);
        if (this.session != null) {
            Context context = iObjectWrapper == null ? null : (Context) ObjectWrapper2.unwrap(iObjectWrapper);
            this.session.tracker.addLoadTask(context);
        }
    }

    public final synchronized void setMuted(boolean muted) {
        Preconditions.checkMainThread(StringTable.decode("", ""));
        this.muted = muted;
    }

    public final synchronized void setName(String str) throws RemoteException {
        Preconditions.checkMainThread(StringTable.decode("", ""));
        // Writes into the StringPair passed at construction, so other holders of that same pair
        // see the new value.
        this.stringPair.value = str;
    }

    public final Bundle getExtras() {
        Preconditions.checkMainThread(StringTable.decode("", ""));
        // The field is copied to a local because this method is not synchronized. The bundle is
        // then copied under the dispatcher's own lock, so the caller gets a snapshot.
        FullScreenAdComponent session = this.session;
        if (session == null) {
            return new Bundle();
        }
        BundleEventDispatcher eventDispatcher = session.bundleDispatcher;
        synchronized (eventDispatcher) {
            return new Bundle(eventDispatcher.pendingBundle);
        }
    }

    public final synchronized void attachActivity(ObjectWrapper iObjectWrapper) throws RemoteException {
        Preconditions.checkMainThread(StringTable.decode("", ""));
        if (this.session != null) {
            Object obj;
            if (iObjectWrapper == null) {
                obj = null;
            } else {
                obj = ObjectWrapper2.unwrap(iObjectWrapper);
            }
            // Only an Activity is passed on; any other unwrapped object, or a null wrapper, yields
            // a null activity alongside the current mute flag.
            this.session.attachActivity(this.muted, obj instanceof Activity ? (Activity) obj : null);
        }
    }

    public final synchronized boolean isSessionActive() {
        FullScreenAdComponent session = this.session;
        if (session != null) {
            // True only when a session exists and its shown flag is still false.
            if (!session.shown.get()) return true;
        }
        return false;
    }

    public final synchronized InfoInterface getSessionInfo() throws RemoteException {
        BooleanFlag flag = ConstantTable.SESSION_INFO_FLAG;
        // The cached info is returned only when the SESSION_INFO_FLAG config value is true and a
        // session exists.
        if ((Boolean) AdSdk.registry.configStore.get(flag)) {
            ComponentHolder session = this.session;
            if (session != null) {
                return session.cache;
            }
        }
        return null;
    }
}
