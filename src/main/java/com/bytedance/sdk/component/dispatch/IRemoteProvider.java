/*
 * Defines a Binder interface that carries five content-provider-style operations (query, getType,
 * insert, delete, update) between processes. RemoteStub is the receiving side: onTransact picks a
 * case by transaction code, reads the arguments from the incoming Parcel, calls the matching
 * abstract method and writes the result into the reply. RemoteProxy is the calling side: it writes
 * the interface token and the same arguments in the same order, sends them with transact, then
 * reads back an exception marker and the result. asInterface decides which side a caller gets, and
 * any change to argument order must be made in the proxy and the stub together.
 */
package com.bytedance.sdk.component.dispatch;

import android.content.ContentValues;
import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * Results are plain types: query returns a Map rather than a Cursor, and insert returns a String
 * rather than a Uri. When called through RemoteProxy, every method can throw RemoteException.
 */
public interface IRemoteProvider extends IInterface {
    Map query(Uri u, String[] p, String s, String[] sa, String so) throws RemoteException;
    String getType(Uri u) throws RemoteException;
    String insert(Uri u, ContentValues c) throws RemoteException;
    int delete(Uri u, String a, String[] s) throws RemoteException;
    int update(Uri u, ContentValues c, String a, String[] s) throws RemoteException;
    /**
     * Implementations subclass this and supply the five operations. The constructor registers the
     * object under DESCRIPTOR, which lets queryLocalInterface find it again when the caller is in
     * the same process.
     */
    abstract class RemoteStub extends android.os.Binder implements IRemoteProvider {
        /**
         * Interface token that every proxy call writes first and that the stub checks with
         * enforceInterface. Both sides must compute the same string, or every call fails that
         * check.
         */
        private static final String DESCRIPTOR = StringTable.StringDecoder.decode("", "");
        /**
         * The five codes are the switch keys in onTransact and the first argument of each transact
         * call. They begin at 1, which is IBinder.FIRST_CALL_TRANSACTION, so they do not collide
         * with system codes such as INTERFACE_TRANSACTION.
         */
        static final int TRANSACTION_QUERY = 1;
        static final int TRANSACTION_GETTYPE = 2;
        static final int TRANSACTION_INSERT = 3;
        static final int TRANSACTION_DELETE = 4;
        static final int TRANSACTION_UPDATE = 5;
        public RemoteStub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * A null binder gives null. If the binder lives in this process and was registered under
         * DESCRIPTOR, the local object is returned and calls become direct method calls with no
         * parceling. Otherwise the binder is wrapped in a new RemoteProxy.
         */
        public static IRemoteProvider asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof IRemoteProvider)) {
                return ((IRemoteProvider) iin);
            }
            return new RemoteProxy(obj);
        }
        /**
         * Returns the static fallback that RemoteProxy uses whenever transact reports that the
         * code was not handled. It stays null unless some caller assigns sDefaultImpl.
         */
        public static IRemoteProvider getDefaultImpl() {
            return RemoteProxy.sDefaultImpl;
        }
        public android.os.IBinder asBinder() {
            return this;
        }
        /**
         * Example for code 4 (delete): the stub reads a presence int, then the Uri if that int was
         * nonzero, then the selection string and the args array. It calls delete, writes the
         * no-exception marker, and writes the int count. INTERFACE_TRANSACTION answers with
         * DESCRIPTOR, and unknown codes go to Binder's default handling.
         */
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return (true);
                }
                case TRANSACTION_QUERY: {
                    // Parcel.enforceInterface throws SecurityException when the token written by
                    // the caller does not equal DESCRIPTOR. This check runs before any argument is
                    // read.
                    data.enforceInterface(DESCRIPTOR);
                    android.net.Uri u;
                    // Nullable parcelables travel with a leading int. The proxy writes 1 and then
                    // the Uri, or just 0 for null, so a nonzero value here means a Uri follows.
                    if (0 != data.readInt()) {
                        u = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        u = null;
                    }
                    // This read order (projection array, selection, selection args, sort order)
                    // must mirror the writes in RemoteProxy.query exactly. A mismatch would shift
                    // every later field.
                    String[] p = data.createStringArray();
                    String s = data.readString();
                    String[] sa = data.createStringArray();
                    String so = data.readString();
                    Map _result = this.query(u, p, s, sa, so);
                    // The no-exception marker has to come before the result, because the proxy
                    // calls readException before it reads the map.
                    reply.writeNoException();
                    // Written with writeMap and read back with readHashMap, so every map value
                    // must be a type that Parcel can write.
                    reply.writeMap(_result);
                    return (true);
                }
                case TRANSACTION_GETTYPE: {
                    data.enforceInterface(DESCRIPTOR);
                    android.net.Uri _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _result = this.getType(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return (true);
                }
                case TRANSACTION_INSERT: {
                    data.enforceInterface(DESCRIPTOR);
                    android.net.Uri u;
                    if (0 != data.readInt()) {
                        u = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        u = null;
                    }
                    ContentValues _arg1;
                    // ContentValues carries its own presence flag after the Uri's flag, so a null
                    // value costs a single 0 int.
                    if (0 != data.readInt()) {
                        _arg1 = ContentValues.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    String _result = this.insert(u, _arg1);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return (true);
                }
                case TRANSACTION_DELETE: {
                    data.enforceInterface(DESCRIPTOR);
                    android.net.Uri _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // For delete, the selection string and its args array follow the Uri. This
                    // matches the write order in RemoteProxy.delete.
                    String _arg1 = data.readString();
                    String[] _arg2 = data.createStringArray();
                    int _result = this.delete(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return (true);
                }
                case TRANSACTION_UPDATE: {
                    data.enforceInterface(DESCRIPTOR);
                    android.net.Uri u;
                    if (0 != data.readInt()) {
                        u = android.net.Uri.CREATOR.createFromParcel(data);
                    } else {
                        u = null;
                    }
                    ContentValues _arg1;
                    if (0 != data.readInt()) {
                        _arg1 = ContentValues.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // For update, the selection fields come after both flagged parcelables, in the
                    // order Uri, ContentValues, string, array.
                    String _arg2 = data.readString();
                    String[] _arg3 = data.createStringArray();
                    int _result = this.update(u, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return (true);
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        /**
         * Client-side wrapper around a remote binder. Each method takes two pooled Parcels, writes
         * the token and arguments, and calls transact with flags 0, which blocks until the reply
         * arrives. It then decodes the reply and recycles both parcels in finally.
         */
        public static class RemoteProxy implements IRemoteProvider {
            /**
             * Static and shared by every proxy instance, so setting it affects all remote calls in
             * the process.
             */
            public static IRemoteProvider sDefaultImpl;
            private android.os.IBinder remote;
            public RemoteProxy(android.os.IBinder obj) {
                this.remote = obj;
            }
            public Map query(Uri u, String[] p, String s, String[] sa, String so) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                Map _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (u != null) {
                        data.writeInt(1);
                        u.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStringArray(p);
                    data.writeString(s);
                    data.writeStringArray(sa);
                    data.writeString(so);
                    // transact returns false when the remote side did not handle the code. In that
                    // case the call is redirected to the default implementation if one is set;
                    // otherwise execution goes on to read the reply.
                    boolean _status = this.remote.transact(TRANSACTION_QUERY, data, reply, 0);
                    if ((!_status) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().query(u, p, s, sa, so);
                    }
                    // Rethrows any exception the remote side recorded in the reply. On success it
                    // consumes the marker written by writeNoException.
                    reply.readException();
                    // Uses the proxy's class loader to resolve the classes of map values that were
                    // written as parcelables.
                    _result = reply.readHashMap(getClass().getClassLoader());
                } finally {
                    // The finally block also runs on the early return through getDefaultImpl, so
                    // the parcels are returned to the pool on every path.
                    reply.recycle();
                    data.recycle();
                }
                return (_result);
            }
            public String getType(Uri u) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (u != null) {
                        data.writeInt(1);
                        u.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = this.remote.transact(TRANSACTION_GETTYPE, data, reply, 0);
                    if ((!_status) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().getType(u);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return (_result);
            }
            public String insert(Uri u, ContentValues value) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (u != null) {
                        data.writeInt(1);
                        u.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Same 1/0 presence convention as the Uri. The stub's insert case reads two
                    // flags in this order.
                    if (value != null) {
                        data.writeInt(1);
                        value.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = this.remote.transact(TRANSACTION_INSERT, data, reply, 0);
                    if ((!_status) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().insert(u, value);
                    }
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return (_result);
            }
            public int delete(Uri u, String w, String[] wa) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (u != null) {
                        data.writeInt(1);
                        u.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(w);
                    data.writeStringArray(wa);
                    boolean _status = this.remote.transact(TRANSACTION_DELETE, data, reply, 0);
                    if ((!_status) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().delete(u, w, wa);
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return (_result);
            }
            public int update(Uri u, ContentValues value, String w, String[] wa) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (u != null) {
                        data.writeInt(1);
                        u.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (value != null) {
                        data.writeInt(1);
                        value.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(w);
                    data.writeStringArray(wa);
                    boolean _status = this.remote.transact(TRANSACTION_UPDATE, data, reply, 0);
                    if ((!_status) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().update(u, value, w, wa);
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return (_result);
            }
            /**
             * Returns the wrapped remote binder, not the proxy, so a later asInterface call on it
             * yields a fresh proxy.
             */
            public android.os.IBinder asBinder() {
                return remote;
            }
        }
    }
}
