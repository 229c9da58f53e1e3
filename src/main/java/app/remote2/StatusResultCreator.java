package app.remote2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class StatusResultCreator implements Parcelable.Creator<SdkVersionParcel> {
    @Override
    public SdkVersionParcel createFromParcel(final Parcel source) {
        String sdkRevision = null;
        final int end = ParcelReader.readHeader(source);
        int libRevision = 0;
        int bridgeVersion = 0;
        while (source.dataPosition() < end) {
            final int header = source.readInt();
            switch ((char) header) {
                case '\u0002': {
                    libRevision = ParcelReader.readIntField(source, header);
                    continue;
                }
                case '\u0001': {
                    bridgeVersion = ParcelReader.readIntField(source, header);
                    continue;
                }
                case '\u0003': {
                    sdkRevision = ParcelReader.readStringField(source, header);
                    continue;
                }
                default: {
                    ParcelReader.skipField(source, header);
                    continue;
                }
            }
        }
        ParcelReader.finishReading(source, end);
        return new SdkVersionParcel(bridgeVersion, libRevision, sdkRevision);
    }

    @Override
    public SdkVersionParcel[] newArray(final int size) {
        return (SdkVersionParcel[]) new SdkVersionParcel[size];
    }
}
