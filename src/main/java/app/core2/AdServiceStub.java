/*
 * Receives lifecycle-style calls over a Binder and turns each transaction code into a call on the
 * abstract ContentInfoProvider methods that a subclass implements. asInterface is the client-side
 * entry point. It returns the in-process implementation when the binder is local, and otherwise
 * wraps the binder in ContentInfoProviderProxy. On the service side, onTransact reads each code's
 * arguments from data and passes data to ParcelUtils.ensureFullyConsumed. It then runs the method
 * and writes the no-exception header to reply before any result value, so the reader on the other
 * side sees the status first.
 */
package app.core2;

import app.wrapper.ObjectWrapper;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.strings.MessageBuilder;

public abstract class AdServiceStub extends RemoteStub2 implements ContentInfoProvider {
    public static final int code = 0;

    /**
     * A null binder gives null. queryLocalInterface returns a non-null IInterface only when the
     * binder lives in this process. So a same-process caller gets the object itself and skips
     * parceling, and any other result gets a ContentInfoProviderProxy around the binder.
     */
    public static ContentInfoProvider asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface(MessageBuilder.decode("",""));
            return (ContentInfoProvider) (iin instanceof ContentInfoProvider ? (ContentInfoProvider)iin : new ContentInfoProviderProxy(obj));
        }
    }

    public AdServiceStub() {
        // Registers under the descriptor produced by the same MessageBuilder.decode call that
        // asInterface queries with. If the two differed, local lookups would always fall through
        // to the proxy.
        super(MessageBuilder.decode("",""));
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1:
                {
                    Bundle bundleArg = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
                    // Argument reading and the consumption check finish before the subclass method
                    // runs, so the subclass is only reached after the parcel has been checked.
                    ParcelUtils.ensureFullyConsumed(data);
                    this.onCreate(bundleArg);
                    reply.writeNoException();
                    break;
                }
            case 2:
                // Code 2 reads nothing and only acknowledges with an empty success reply.
                reply.writeNoException();
                break;
            case 3:
                this.onRestart();
                reply.writeNoException();
                break;
            case 4:
                this.onStart();
                reply.writeNoException();
                break;
            case 5:
                this.onResume();
                reply.writeNoException();
                break;
            case 6:
                {
                    Bundle bArg = (Bundle) ParcelUtils.readTyped(data, Bundle.CREATOR);
                    ParcelUtils.ensureFullyConsumed(data);
                    this.onSaveInstanceState(bArg);
                    reply.writeNoException();
                    // The same Bundle is written back after onSaveInstanceState, so whatever the
                    // subclass put into it travels back to the caller in reply.
                    ParcelUtils.writeTyped(reply, bArg);
                    break;
                }
            case 7:
                this.onPause();
                reply.writeNoException();
                break;
            case 8:
                this.onStop();
                reply.writeNoException();
                break;
            case 9:
                this.onDestroy();
                reply.writeNoException();
                break;
            case 10:
                this.resetResultCode();
                reply.writeNoException();
                break;
            case 11:
                {
                    boolean result = this.onBackPressed();
                    reply.writeNoException();
                    ClassLoader classLoader = ParcelUtils.classLoader;
                    // The boolean crosses the parcel as an int after the no-exception header: 1
                    // for true, 0 for false.
                    reply.writeInt(result ? 1 : 0);
                    break;
                }
            case 12:
                {
                    // Code 12 reads two ints and then an Intent, in the sender's order, to consume
                    // the arguments before acknowledging.
                    data.readInt();
                    data.readInt();
                    Intent arg3 = (Intent) ParcelUtils.readTyped(data, Intent.CREATOR);
                    ParcelUtils.ensureFullyConsumed(data);
                    reply.writeNoException();
                    break;
                }
            case 13:
                {
                    // The strong binder goes through ObjectWrapper.Stub.asInterface, so an
                    // in-process wrapper is used directly rather than through a proxy.
                    ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    ParcelUtils.ensureFullyConsumed(data);
                    this.onConfigurationChanged(wrapper);
                    reply.writeNoException();
                    break;
                }
            case 14:
                this.onUserLeaveHint();
                reply.writeNoException();
                break;
            default:
                return false;
        }
        return true;
    }
}
