package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ResultInfoCreator
    implements Parcelable.Creator<ResultInfo> {
  @Override public final ResultInfo createFromParcel(Parcel parcel) {
    int errorCode = 0;
    int severity = 0;
    String message = null;
    boolean enabled = false;

    int totalLen = ParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < totalLen) {
      int header = parcel.readInt();
      switch ((char) header) {
        case '\u0001' -> enabled = ParcelReader.readBoolean(parcel, header);
        case '\u0002' -> message = ParcelReader.createString(parcel, header);
        case '\u0003' -> errorCode = ParcelReader.readInt(parcel, header);
        case '\u0004' -> severity = ParcelReader.readInt(parcel, header);
        default -> ParcelReader.skipUnknownField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, totalLen);
    return new ResultInfo(enabled, message, errorCode, severity);
  }

  @Override public final ResultInfo[] newArray(int size) {
    return new ResultInfo[size];
  }
}
