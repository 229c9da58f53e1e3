package signin.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.ParcelReader;

public final class TokenResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList<String> list = null;
        String str = null;
        int header = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < header) {
            int position = parcel.readInt();
            switch ((char) position) {
                case '\u0001':
                    list = ParcelReader.readStringList(parcel, position);
                    break;
                case '\u0002':
                    str = ParcelReader.readString(parcel, position);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, position);
                    break;
            }
        }
        ParcelReader.validateHeaderEnd(parcel, header);
        return new TokenResult(list, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TokenResult[i];
    }
}
