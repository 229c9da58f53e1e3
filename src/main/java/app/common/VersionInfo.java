/*
 * Identifies something by a name and a version number, which is kept both as a deprecated int and
 * as a long. getVersion picks the long unless it is -1. equals, hashCode, toString and
 * writeToParcel all go through getVersion, so two objects compare by name and effective version.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.base.ObjectHelper;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;
import app.strings.StringDecoder;

public final class VersionInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<VersionInfo> CREATOR = new TimedStatusCreator();
  public final String name;
  @Deprecated
  public final int legacyVersion;
  public final long version;

  public VersionInfo(String name, int legacyVersion, long version) {
    this.name = name;
    this.legacyVersion = legacyVersion;
    this.version = version;
  }

  public VersionInfo(String name) {
    this.name = name;
    this.version = 1L;
    // Marks the legacy int as unused, so getVersion returns the long 1.
    this.legacyVersion = -1;
  }

  /** Falls back to the legacy version when version is -1. */
  public final long getVersion() {
    // For new VersionInfo("a", 3, -1L) this returns 3, widened to long. Any other long, such as 7,
    // is returned as is and the int is ignored.
    return this.version == -1L ? this.legacyVersion : this.version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof VersionInfo) {
      VersionInfo config = (VersionInfo) o;
      // Names match when both are null or both are equal. Because versions are compared through
      // getVersion, ("a", 3, -1L) equals ("a", 0, 3L).
      return (this.name != null && this.name.equals(config.name) || this.name == null && config.name == null) && this.getVersion() == config.getVersion();
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Hashes the name and effective version, the same values that equals compares.
    return Arrays.hashCode(new Object[] {this.name, this.getVersion()});
  }

  @Override
  public final String toString() {
    ObjectHelper.ToStringHelper helper = ObjectHelper.toStringHelper(this);
    helper.add(StringDecoder.decode("", ""), this.name);
    helper.add(StringDecoder.decode("", ""), this.getVersion());
    return helper.toString();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = ParcelColorHelper.writeHeader(dest, 20293);
    ParcelColorHelper.writeString(dest, 1, this.name);
    ParcelColorHelper.writeIntValue(dest, 2, this.legacyVersion);
    // Field 3 holds the effective version, so a long of -1 is written as the legacy value, while
    // field 2 still carries the raw int.
    ParcelColorHelper.writeLong(dest, 3, this.getVersion());
    ParcelColorHelper.completeHeader(dest, start);
  }
}
