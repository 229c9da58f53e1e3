/*
 * Multipurpose holder in which source and payload mean different things depending on the
 * constructor. kind 0 holds a RemoteStringSource with its fetched name, kind 2 holds an Owner2 and
 * StatsSnapshot pair that relays EventCallback results, and a third constructor takes any source,
 * payload and kind. toString and convert rely on those arrangements.
 */
package app.remote2;

import android.os.RemoteException;

import app.core2.ComponentHolder;
import app.core2.EventCallback;
import app.core2.LoadListener;
import app.core2.Logger2;
import app.core2.Owner2;
import app.core2.ResultCallback2;
import app.core2.StatsSnapshot;
import app.expr.Converter;
import app.expr.Scope2;
import app.expr.Value;

public final class ResultHolder implements EventCallback, ResultCallback2, Converter {
    public final Object source;
    public final Object payload;
    public final int kind;

    public ResultHolder(Owner2 owner2, StatsSnapshot statsSnapshot) {
        kind = 2;
        payload = owner2;
        source = statsSnapshot;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a ComponentHolder, and payload must implement EventCallback, or a
        // ClassCastException is thrown before anything is forwarded.
        ComponentHolder holder = (ComponentHolder) obj;
        // only acquires and releases the snapshot's monitor
        synchronized (source) {
        }
        ((EventCallback) payload).onSuccess(holder);
    }

    @Override
    public final void onFailure(Throwable th) {
        // only acquires and releases the snapshot's monitor
        synchronized (source) {
        }
        ((EventCallback) payload).onFailure(th);
    }

    public ResultHolder(Object source, Object payload, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    public ResultHolder(RemoteStringSource remoteStringSource) {
        kind = 0;
        this.source = remoteStringSource;
        String str = null;
        try {
            // If getName throws RemoteException, the error is logged and payload stays null, so
            // toString later returns null for this holder.
            str = remoteStringSource.getName();
        } catch (RemoteException e) {
            Logger2.errorWithThrowable("", e);
        }
        payload = str;
    }

    @Override
    public final void onResult(Object obj) {
        LoadListener loadListener = (LoadListener) obj;
    }

    @Override public final Scope2 convert(Value value) {
        ((Scope2) source).setValue((String) payload, value);
        return (Scope2) source;
    }

    @Override
    public final String toString() {
        int i = kind;
        if (i != 0) {
            // Only kind 0 returns the payload string; every other kind falls back to
            // Object.toString.
            return super.toString();
        }
        return (String) payload;
    }
}
