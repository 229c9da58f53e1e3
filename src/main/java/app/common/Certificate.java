/*
 * Wraps certificate bytes as a binder service whose version is the Arrays.hashCode of those bytes.
 * equals accepts any ServiceDelegate, local or remote. It compares versions first and fetches the
 * other side's wrapped bytes only when the versions match, so differing certificates are usually
 * rejected without moving bytes across the binder.
 */
package app.common;

import android.os.RemoteException;
import android.util.Log;

import app.base.ServiceDelegate;
import app.base.ServiceStub;
import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

import java.util.Arrays;

// Certificate: a signing certificate's bytes, handed across the binder as a wrapped byte array; equal when the bytes are.
public abstract class Certificate extends ServiceStub {
    public final int version;

    public Certificate(byte[] bytes) {
        // Computed once from the bytes given at construction; getBytes must return the same
        // content, or hashCode and equals will disagree.
        this.version = Arrays.hashCode(bytes);
    }

    public abstract byte[] getBytes();

    @Override
    public final ObjectWrapper getContext() {
        return new ObjectWrapper2<>(getBytes());
    }

    @Override
    public final int getVersion() {
        return this.version;
    }

    @Override
    public final int hashCode() {
        return this.version;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ServiceDelegate)) {
            return false;
        }
        try {
            ServiceDelegate delegate = (ServiceDelegate) other;
            // This cheap check runs first, so the byte fetch across the binder only happens for
            // equal hashes.
            if (delegate.getVersion() != this.version) {
                return false;
            }
            ObjectWrapper wrapper = delegate.getContext();
            if (wrapper == null) {
                return false;
            }
            return Arrays.equals(getBytes(), (byte[]) ObjectWrapper2.unwrap(wrapper));
        } catch (RemoteException e) {
            Log.e("Certificate", "could not compare certificates", e);
            return false;
        }
    }
}
