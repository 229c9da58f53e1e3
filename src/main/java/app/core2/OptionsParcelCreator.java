package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel.ParcelReader;

public final class OptionsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = ParcelReader.readHeader(parcel);
        String token = null;
        String instanceId = null;
        boolean lockScreen = false;
        boolean rv = false;
        ArrayList<String> resources = null;
        boolean v = false;
        boolean appId = false;
        ArrayList<String> androidId = null;
        while (parcel.dataPosition() < size) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    token = ParcelReader.readString(parcel, header);
                    continue;
                case '\u0003':
                    instanceId = ParcelReader.readString(parcel, header);
                    continue;
                case '\u0004':
                    lockScreen = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\u0005':
                    rv = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\u0006':
                    resources = ParcelReader.readStringList(parcel, header);
                    continue;
                case '\u0007':
                    v = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\b':
                    appId = ParcelReader.readBoolean(parcel, header);
                    continue;
                case '\t':
                    androidId = ParcelReader.readStringList(parcel, header);
                    continue;
                default:
                    ParcelReader.skipField(parcel, header);
                    continue;
            }
        }
        ParcelReader.checkEnd(parcel, size);
        return new OptionsParcel(token, instanceId, lockScreen, rv, resources, v, appId, androidId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OptionsParcel[size];
    }
}
