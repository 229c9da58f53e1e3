package signin.service;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ResolutionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intent intent = null;
        int version = 0;
        int resultCode = 0;
        int header = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < header) {
            int position = parcel.readInt();
            switch ((char) position) {
                case '\u0001':
                    version = ParcelReader.readInt(parcel, position);
                    break;
                case '\u0002':
                    resultCode = ParcelReader.readInt(parcel, position);
                    break;
                case '\u0003':
                    intent = ParcelReader.readParcelable(parcel, position, Intent.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, position);
                    break;
            }
        }
        ParcelReader.validateHeaderEnd(parcel, header);
        return new ResolutionResult(version, resultCode, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResolutionResult[i];
    }
}
