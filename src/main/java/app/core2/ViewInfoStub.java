/*
 * A binder stub that dispatches incoming transactions by code to the NamedConfigValue it is cast
 * to. Codes 1 and 2 reply with its key and value strings, 3 hands an unwrapped View to its config,
 * and 4 and 5 trigger its primary and secondary actions. Any other code returns false, and each
 * handled code writes a no-exception reply. The casts require every concrete subclass to be a
 * NamedConfigValue.
 */
package app.core2;

import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

public abstract class ViewInfoStub extends RemoteStub2 implements ViewInfoApi {
    public ViewInfoStub() {
        super(StringTable.MessageBuilder.decode("", ""));
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i == 1) {
            String key = ((NamedConfigValue) this).key;
            parcel2.writeNoException();
            parcel2.writeString(key);
            return true;
        } else if (i == 2) {
            String value = ((NamedConfigValue) this).value;
            parcel2.writeNoException();
            parcel2.writeString(value);
            return true;
        } else if (i == 3) {
            ObjectWrapper readBinderInterface = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            NamedConfigValue namedConfigValue = (NamedConfigValue) this;
            // A null binder skips the view callback but still replies without an exception.
            if (readBinderInterface != null) {
                // The unwrapped object is cast to View, so a wrapper holding anything else throws
                // ClassCastException.
                Object unwrap = ObjectWrapper2.unwrap(readBinderInterface);
                namedConfigValue.config.onViewAttached((View) unwrap);
            }
            parcel2.writeNoException();
            return true;
        } else if (i == 4) {
            ((NamedConfigValue) this).config.onPrimaryAction();
            parcel2.writeNoException();
            return true;
        } else if (i != 5) {
            return false;
        } else {
            ((NamedConfigValue) this).config.onSecondaryAction();
            parcel2.writeNoException();
            return true;
        }
    }
}
