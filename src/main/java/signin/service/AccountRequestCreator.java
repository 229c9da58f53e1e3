package signin.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.SignInAccountRequest;
import app.parcel.ParcelReader;

public final class AccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        SignInAccountRequest signInAccountRequest = null;
        int version = 0;
        int header = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < header) {
            int position = parcel.readInt();
            switch ((char) position) {
                case '\u0001':
                    version = ParcelReader.readInt(parcel, position);
                    break;
                case '\u0002':
                    signInAccountRequest = ParcelReader.readParcelable(parcel, position, SignInAccountRequest.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, position);
                    break;
            }
        }
        ParcelReader.validateHeaderEnd(parcel, header);
        return new AccountRequest(version, signInAccountRequest);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AccountRequest[i];
    }
}
