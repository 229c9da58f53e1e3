package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class TimedStatusCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		String str = null;
		int i = 0;
		int readHeader = ParcelReader.readHeader(parcel);
		long j = -1;
		while (parcel.dataPosition() < readHeader) {
			int readInt = parcel.readInt();
			switch ((char) readInt) {
				case '\u0001':
					str = ParcelReader.readString(parcel, readInt);
					break;
				case '\u0002':
					i = ParcelReader.readInt(parcel, readInt);
					break;
				case '\u0003':
					j = ParcelReader.readLong(parcel, readInt);
					break;
				default:
					ParcelReader.skip(parcel, readInt);
					break;
			}
		}
		ParcelReader.finish(parcel, readHeader);
		return new VersionInfo(str, i, j);
	}

	@Override
	public final Object[] newArray(int i) {
		return new VersionInfo[i];
	}
}
