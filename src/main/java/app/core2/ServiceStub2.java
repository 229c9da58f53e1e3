/*
 * Binder stub that accepts two transaction codes and ignores their content; onDone and onCode do
 * nothing.
 */
package app.core2;

import android.os.Parcel;

import app.strings.MessageBuilder;

public final class ServiceStub2 extends RemoteStub2 implements RemoteCallback4 {
    public ServiceStub2() {
        super(MessageBuilder.build("",
                ""));
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final void onCode(int i) {
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Command dispatch
        switch (i) {
            case 1:
                break;
            case 2:
                parcel.readInt();
                ParcelUtils.checkNoDataLeft(parcel);
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
