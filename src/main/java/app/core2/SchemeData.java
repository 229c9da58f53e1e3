/*
 * A parcelable value holding a scheme UUID, a MIME type and data bytes, plus an encrypted flag.
 * The parcel layout is the UUID's two halves, the MIME type, the bytes and one flag byte, and the
 * parcel constructor reads them back in that order. Equality and the hash ignore the flag, and the
 * hash is computed once and cached.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class SchemeData implements Parcelable {
  public static final Parcelable.Creator<SchemeData> CREATOR = new SchemeDataCreator();


  public final UUID uuid;
  public final String mimeType;
  public final byte[] data;
  public final boolean encrypted;
  public int hashCache;

  public SchemeData(Parcel in) {
    uuid = new UUID(in.readLong(), in.readLong());
    mimeType = in.readString();
    data = in.createByteArray();
    encrypted = in.readByte() != 0;
  }

  public SchemeData(UUID uuid, String mimeType, byte[] data) {
    Objects.requireNonNull(uuid);
    this.uuid = uuid;
    this.mimeType = mimeType;
    Objects.requireNonNull(data);
    this.data = data;
    // Instances built this way are never marked encrypted; only a parcel can carry a true flag.
    this.encrypted = false;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof SchemeData)) {
      return false;
    }

    if (obj == this) {
      return true;
    }

    SchemeData other = (SchemeData) obj;
    return mimeType.equals(other.mimeType)
            && MediaUtil.areEqual(uuid, other.uuid)
            && Arrays.equals(data, other.data);
  }

  @Override
  public int hashCode() {
    // A zero cache means not yet computed, so a hash that really equals zero is recomputed on each
    // call.
    if (hashCache == 0) {
      int result = uuid.hashCode() * 31;
      result = (result + (mimeType == null ? 0 : mimeType.hashCode())) * 31 + Arrays.hashCode(data);
      hashCache = result;
    }
    return hashCache;
  }

  // Parcelable implementation.


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(uuid.getMostSignificantBits());
    dest.writeLong(uuid.getLeastSignificantBits());
    dest.writeString(mimeType);
    dest.writeByteArray(data);
    dest.writeByte((byte)(encrypted ? 1 : 0));
  }

}
