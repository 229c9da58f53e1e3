package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int result = ParcelReader.readHeader(parcel);
        String onTag = null;
        long onClicked = 0L;
        int postedAt = 0;
        int token = 0;

        while (parcel.dataPosition() < result) {
            int startPosition = parcel.readInt();
            switch ((char) startPosition) {
                case '\u0001':
                    token = ParcelReader.readInt(parcel, startPosition);
                    break;
                case '\u0002':
                    postedAt = ParcelReader.readInt(parcel, startPosition);
                    break;
                case '\u0003':
                    onTag = ParcelReader.readString(parcel, startPosition);
                    break;
                case '\u0004':
                    onClicked = ParcelReader.readLong(parcel, startPosition);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, startPosition);
            }
        }

        ParcelReader.ensureAtEnd(parcel, result);
        return new VersionInfo(token, postedAt, onTag, onClicked);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VersionInfo[size];
    }
}
