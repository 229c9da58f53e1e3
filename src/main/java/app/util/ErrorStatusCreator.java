package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ErrorStatusCreator implements Parcelable.Creator {
  @Override public final Object createFromParcel(Parcel source) {
    int parcelableSize = ParcelReader.readHeader(source);
    int i = 0;
    String string = null;
    while (source.dataPosition() < parcelableSize) {
      int param = source.readInt();
      char c = (char)param;
      if (c != '\u0001') {
        if (c != '\u0002') {
          ParcelReader.skipUnknownField(source, param);
        } else {
          i = ParcelReader.readIntField(source, param);
        }
      } else {
        string = ParcelReader.readStringField(source, param);
      }
    }
    ParcelReader.finishHeader(source, parcelableSize);
    return new ErrorStatus(string, i);
  }

  @Override public final Object[] newArray(int size) {
    return new ErrorStatus[size];
  }
}
