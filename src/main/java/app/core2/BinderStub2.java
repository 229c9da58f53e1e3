/*
 * Dispatches incoming binder transactions by code and runs each handled operation on this same
 * object cast to RemoteAdRenderer, so the handled codes need the instance to be of that type.
 * Codes 3 and 7 send an interface back in the reply. Codes 5 and 6 initialize the renderer from a
 * wrapped object, and code 4 destroys it. Any other code returns false to report it unhandled.
 * Each handled code writes the no-exception header into the reply before any payload, and codes 3,
 * 6 and 7 first check that they run on the main thread.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.base.Preconditions;
import app.strings.StringDecoder;

public abstract class BinderStub2 extends RemoteStub2 implements RendererInterface {
    public BinderStub2() {
        super(StringDecoder.decode("", ""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        // Both start null and stay null unless a branch fills them. Codes 3 and 7 still write a
        // null result into the reply.
        CompletionCallback callback = null;
        IInterface result = null;
        if (code != 3) {
            if (code != 4) {
                if (code != 5) {
                    if (code != 6) {
                        if (code != 7) {
                            // An unknown code leaves the reply untouched and tells the caller the
                            // transaction was not handled.
                            return false;
                        }
                        RemoteAdRenderer renderer = (RemoteAdRenderer) this;
                        Preconditions.checkMainThread(StringDecoder.decode("", ""));
                        // A destroyed renderer does not fail the call; it logs an error and
                        // replies with a null interface.
                        if (renderer.destroyed) {
                            Logger2.errorChunked(StringDecoder.decode("", ""));
                        } else {
                            IntegrationController controller = renderer.controller;
                            // A missing controller or integration also produces a null interface
                            // in the reply instead of an error.
                            if (controller != null) {
                                IntegrationSource integration = controller.integration;
                                if (integration != null) {
                                    result = integration.getInterface();
                                }
                            }
                        }
                        reply.writeNoException();
                        ParcelUtils.writeStrongInterface(reply, result);
                    } else {
                        // Only one binder is read for this code, and initialize receives a fresh
                        // NoOpCompletionCallback instead of a caller-supplied one.
                        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                        RemoteAdRenderer renderer = (RemoteAdRenderer) this;
                        Preconditions.checkMainThread(StringDecoder.decode("", ""));
                        renderer.initialize(wrapper, new NoOpCompletionCallback());
                        reply.writeNoException();
                    }
                } else {
                    ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    // The second binder is the completion callback. If it is null, callback stays
                    // null and initialize receives null.
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        // A binder from this process that already implements CompletionCallback is
                        // used directly. Otherwise calls go through a CompletionCallbackProxy that
                        // wraps the binder.
                        IInterface local = binder.queryLocalInterface(StringDecoder.decode("", ""));
                        if (local instanceof CompletionCallback) {
                            callback = (CompletionCallback) local;
                            result = callback;
                        } else {
                            callback = new CompletionCallbackProxy(binder);
                            result = callback;
                        }
                    }
                    ParcelUtils.checkNoRemaining(data);
                    ((RemoteAdRenderer) this).initialize(wrapper, callback);
                    reply.writeNoException();
                }
            } else {
                ((RemoteAdRenderer) this).destroyRenderer();
                reply.writeNoException();
            }
        } else {
            RemoteAdRenderer renderer = (RemoteAdRenderer) this;
            Preconditions.checkMainThread(StringDecoder.decode("", ""));
            if (renderer.destroyed) {
                Logger2.errorChunked(StringDecoder.decode("", ""));
            } else {
                // Code 3 returns boundInterface as stored, which may itself be null.
                result = renderer.boundInterface;
            }
            reply.writeNoException();
            ParcelUtils.writeStrongInterface(reply, result);
        }

        return true;
    }
}
