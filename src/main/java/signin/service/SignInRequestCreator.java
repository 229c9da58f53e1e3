package signin.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.ResolveAccountResult;
import app.common.ApiStatus;
import app.parcel.ParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ResolveAccountResult resolveAccountResult = null;
        ApiStatus apiStatus = null;
        int version = 0;
        int header = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < header) {
            int position = parcel.readInt();
            switch ((char) position) {
                case '\u0001':
                    version = ParcelReader.readInt(parcel, position);
                    break;
                case '\u0002':
                    apiStatus = ParcelReader.readParcelable(parcel, position, ApiStatus.CREATOR);
                    break;
                case '\u0003':
                    resolveAccountResult = ParcelReader.readParcelable(parcel, position, ResolveAccountResult.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, position);
                    break;
            }
        }
        ParcelReader.validateHeaderEnd(parcel, header);
        return new SignInRequest(version, apiStatus, resolveAccountResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInRequest[i];
    }
}
