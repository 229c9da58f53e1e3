/*
 * Carries the outcome of an operation as an integer status code, an optional PendingIntent that
 * can resolve a failure, and an optional message, and writes them to a Parcel as tagged fields.
 * Code 0 means success, and both isSuccess and hasResolution test against it. codeToString turns a
 * code into the label that toString shows. Equality and hashing cover the code, intent and message
 * but not the version field.
 */
package app.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import app.base.ObjectHelper;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;
import app.strings.StringDecoder;

/**
 * Status of an operation, with an optional resolution intent and message.
 */
public final class ApiStatus extends AbstractSafeParcelable {
  /**
   * Shared instance with code 0, so isSuccess returns true and hasResolution returns false. It
   * gets version 1 from the three-argument constructor.
   */
  public static final ApiStatus UNKNOWN = new ApiStatus(0, null, null);
  public static final Parcelable.Creator<ApiStatus> CREATOR =
      new ConnectionResultCreator();
  /**
   * Format version written as parcel field 1. Neither equals nor hashCode reads it.
   */
  public final int version;
  public final int statusCode;

  /**
   * Matters to hasResolution only when statusCode is nonzero.
   */
  public final PendingIntent resolution;
  public final String message;

  public ApiStatus(int statusCode, PendingIntent resolution, String message) {
    // Defaults the version to 1.
    this(1, statusCode, resolution, message);
  }

  public ApiStatus(int version, int statusCode, PendingIntent resolution, String message) {
    this.version = version;
    this.statusCode = statusCode;
    this.resolution = resolution;
    this.message = message;
  }

  /** Returns {@code true} if the status code is 0. */
  public final boolean isSuccess() {
    return this.statusCode == 0;
  }

  /** Returns the status string for the given result code. */
  public static String codeToString(int code) {
    // The known codes are -1 through 24 except 12, plus 99 and 1500, and each one maps to its own
    // fixed label.
    switch (code) {
      case -1:
        return StringDecoder.decode("",
            "");
      case 0:
        return StringDecoder.decode("", "");
      case 1:
        return StringDecoder.decode("",
            "");
      case 2:
        return StringDecoder.decode("",
            "");
      case 3:
        return StringDecoder.decode("",
            "");
      case 4:
        return StringDecoder.decode("", "");
      case 5:
        return StringDecoder.decode("", "");
      case 6:
        return StringDecoder.decode("", "");
      case 7:
        return StringDecoder.decode("",
            "");
      case 8:
        return StringDecoder.decode("",
            "");
      case 9:
        return StringDecoder.decode("", "");
      case 10:
        return StringDecoder.decode("",
            "");
      case 11:
        return StringDecoder.decode("",
            "");
      case 13:
        return StringDecoder.decode("",
            "");
      case 14:
        return StringDecoder.decode("", "");
      case 15:
        return StringDecoder.decode("",
            "");
      case 16:
        return StringDecoder.decode("",
            "");
      case 17:
        return StringDecoder.decode("", "");
      case 18:
        return StringDecoder.decode("",
            "");
      case 19:
        return StringDecoder.decode("", "");
      case 20:
        return StringDecoder.decode("", "");
      case 21:
        return StringDecoder.decode("", "");
      case 22:
        return StringDecoder.decode("",
            "");
      case 23:
        return StringDecoder.decode("", "");
      case 24:
        return StringDecoder.decode("", "");
      case 99:
        return StringDecoder.decode("", "");
      case 1500:
        return StringDecoder.decode("", "");
        default:
        // Any other code, including 12, is handed with a new StringBuilder and the code itself to
        // a formatting helper instead of getting a fixed label.
        return com.applovin.exoplayer2.b.z_2.a(
            "", "",
            new StringBuilder(), code, "", "");
    }
  }

  /** Returns {@code true} if result is not success and resolution intent is valid. */
  public final boolean hasResolution() {
    // Both parts are required. A status with code 0 that carries an intent still returns false,
    // and so does a failing status with no intent.
    return this.statusCode != 0 && this.resolution != null;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof ApiStatus)) {
      return false;
    } else {
      ApiStatus result = (ApiStatus) o;
      // Version is left out, so ApiStatus(1, 5, null, null) equals ApiStatus(2, 5, null, null).
      // ObjectHelper.equal compares the nullable intent and message.
      return this.statusCode == result.statusCode && ObjectHelper.equal(this.resolution, result.resolution) && ObjectHelper.equal(this.message, result.message);
    }
  }


  @Override
  public final int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects get equal hashes.
    return Arrays.hashCode(
        new Object[] {this.statusCode, this.resolution, this.message});
  }

  @Override
  public final String toString() {
    ObjectHelper.ToStringHelper helper = ObjectHelper.toStringHelper(this);
    // Shows the label from codeToString rather than the raw number.
    helper.add(
        StringDecoder.decode("", ""),
        codeToString(this.statusCode));
    helper.add(
        StringDecoder.decode("", ""), this.resolution);
    helper.add(
        StringDecoder.decode("", ""), this.message);
    return helper.toString();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // writeHeader returns the start position, which completeHeader needs at the end to close the
    // object. Ids 1 to 4 tag the version, code, intent and message, in that order.
    int beginPosition = ParcelColorHelper.writeHeader(dest, 20293);
    ParcelColorHelper.writeIntValue(dest, 1, this.version);
    ParcelColorHelper.writeIntValue(dest, 2, this.statusCode);
    ParcelColorHelper.writeParcelable(dest, 3, this.resolution, flags);
    ParcelColorHelper.writeString(dest, 4, this.message);
    ParcelColorHelper.completeHeader(dest, beginPosition);
  }
}
