package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class TokenParcelCreator
    implements Parcelable.Creator<TokenParcel> {
  @Override public final TokenParcel createFromParcel(Parcel parcel) {
    boolean allowed = false;
    boolean persistent = false;
    IBinder token = null;
    String accountName = null;

    int totalLen = ParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < totalLen) {
      int header = parcel.readInt();
      switch ((char) header) {
        case '\u0001' -> accountName = ParcelReader.createString(parcel, header);
        case '\u0002' -> token = ParcelReader.readIBinder(parcel, header);
        case '\u0003' -> allowed = ParcelReader.readBoolean(parcel, header);
        case '\u0004' -> persistent = ParcelReader.readBoolean(parcel, header);
        default -> ParcelReader.skipUnknownField(parcel, header);
      }
    }
    ParcelReader.ensureAtEnd(parcel, totalLen);
    return new TokenParcel(accountName, token, allowed, persistent);
  }

  @Override public final TokenParcel[] newArray(int size) {
    return new TokenParcel[size];
  }
}
