package app.remote2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class SessionDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int result = ParcelReader.readHeader(parcel);
        String headline = null;
        long body = 0L;
        AdErrorParcel extras = null;
        Bundle advertiser = null;
        String callToAction = null;
        String appType = null;
        String token = null;
        String label = null;
        while (parcel.dataPosition() < result) {
            int startPosition = parcel.readInt();
            switch ((char) startPosition) {
                case '\u0001':
                    headline = ParcelReader.readString(parcel, startPosition);
                    break;
                case '\u0002':
                    body = ParcelReader.readLong(parcel, startPosition);
                    break;
                case '\u0003':
                    extras = ParcelReader.readParcelable(parcel, startPosition, AdErrorParcel.CREATOR);
                    break;
                case '\u0004':
                    advertiser = ParcelReader.readBundle(parcel, startPosition);
                    break;
                case '\u0005':
                    callToAction = ParcelReader.readString(parcel, startPosition);
                    break;
                case '\u0006':
                    appType = ParcelReader.readString(parcel, startPosition);
                    break;
                case '\u0007':
                    token = ParcelReader.readString(parcel, startPosition);
                    break;
                case '\b':
                    label = ParcelReader.readString(parcel, startPosition);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, startPosition);
                    break;
            }
        }

        ParcelReader.ensureAtEnd(parcel, result);
        return new SessionData(headline, body, extras, advertiser, callToAction, appType, token, label);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionData[size];
    }
}
