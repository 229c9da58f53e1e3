package app.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		PendingIntent pendingIntent = null;
		String str = null;
		int i = 0;
		int i2 = 0;
		int readHeader = ParcelReader.readHeader(parcel);
		while (parcel.dataPosition() < readHeader) {
			int readInt = parcel.readInt();
			switch ((char) readInt) {
				case '\u0001':
					i = ParcelReader.readInt(parcel, readInt);
					break;
				case '\u0002':
					i2 = ParcelReader.readInt(parcel, readInt);
					break;
				case '\u0003':
					pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
					break;
				case '\u0004':
					str = ParcelReader.readString(parcel, readInt);
					break;
				default:
					ParcelReader.skip(parcel, readInt);
					break;
			}
		}
		ParcelReader.finish(parcel, readHeader);
		return new ApiStatus(i, i2, pendingIntent, str);
	}

	@Override
	public final Object[] newArray(int i) {
		return new ApiStatus[i];
	}
}
