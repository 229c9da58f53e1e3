package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class ServiceParamsCreator
    implements Parcelable.Creator<ConnectionArgs> {
  @Override public final ConnectionArgs createFromParcel(Parcel parcel) {
    String accountName = null;
    IBinder token = null;
    boolean persistFlag = false;
    boolean validateFlag = false;
    boolean updateFlag = false;

    int totalLen = ParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < totalLen) {
      int header = parcel.readInt();
      switch ((char) header) {
        case '\u0001' -> accountName = ParcelReader.createString(parcel, header);
        case '\u0002' -> persistFlag = ParcelReader.readBoolean(parcel, header);
        case '\u0003' -> validateFlag = ParcelReader.readBoolean(parcel, header);
        case '\u0004' -> token = ParcelReader.readIBinder(parcel, header);
        case '\u0005' -> updateFlag = ParcelReader.readBoolean(parcel, header);
        default -> ParcelReader.skipUnknownField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, totalLen);
    return new ConnectionArgs(accountName, persistFlag, validateFlag, token, updateFlag);
  }

  @Override public final ConnectionArgs[] newArray(int size) {
    return new ConnectionArgs[size];
  }
}
