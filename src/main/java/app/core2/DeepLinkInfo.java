/*
 * Turns a URI into a parcelable record of its host, two path segments, selected query parameters
 * and a bundle of prefixed parameters, and writes that record into a Parcel as numbered fields.
 * parse returns null instead of throwing when the scheme does not match, the path does not have
 * exactly two segments, or a value fails to parse, and it logs a warning in the last two cases.
 * The constructor replaces a null host, null segments or null extras with empty values, so those
 * four fields are never null afterwards; queryValue and extraText may still be null.
 */
package app.core2;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

import java.util.List;

public final class DeepLinkInfo extends AbstractSafeParcelable {
  /**
   * Android looks up this field by name to recreate instances from a Parcel.
   */
  public static final Parcelable.Creator<DeepLinkInfo> CREATOR = new ParcelCreator6();
  public final String queryValue;
  public final long queryNumber;
  public final String host;
  public final String firstSegment;
  public final String secondSegment;
  public final Bundle extras;
  public final boolean queryFlag;
  /**
   * parse always sets these three mutable fields to 0, an empty string and 0; nothing in the URI
   * feeds them.
   */
  public long extraNumber;
  public String extraText;
  public int extraCode;

  public DeepLinkInfo(String queryValue, long queryNumber, String host, String firstSegment, String secondSegment, Bundle extras, boolean queryFlag, long extraNumber, String extraText, int extraCode) {
    this.queryValue = queryValue;
    this.queryNumber = queryNumber;
    this.host = host != null ? host : "";
    this.firstSegment = firstSegment != null ? firstSegment : "";
    this.secondSegment = secondSegment != null ? secondSegment : "";
    this.extras = extras != null ? extras : new Bundle();
    this.queryFlag = queryFlag;
    this.extraNumber = extraNumber;
    this.extraText = extraText;
    this.extraCode = extraCode;
  }

  public static DeepLinkInfo parse(Uri uri) {
    try {
      // The constant is the receiver of equals, so a URI with no scheme gives false and returns
      // null instead of throwing.
      if (!StringTable.MessageBuilder.decode("", "").equals(uri.getScheme())) {
        return null;
      }

      List<String> segments = uri.getPathSegments();
      // A path such as /a/b has two segments and passes; /a or /a/b/c is rejected, and the warning
      // includes the actual count.
      if (segments.size() != 2) {
        int size = segments.size();
        Logger2.warnChunked(StringTable.MessageBuilder.decode("", "") + size);
        return null;
      }
      String firstSegment = segments.get(0);
      String secondSegment = segments.get(1);
      String host = uri.getHost();
      String queryValue = uri.getQueryParameter(StringTable.MessageBuilder.decode("", ""));
      // The flag is true only for an exact match with the constant; a missing parameter gives
      // false because equals(null) is false.
      boolean queryFlag = StringTable.MessageBuilder.decode("", "")
          .equals(uri.getQueryParameter(StringTable.MessageBuilder.decode("", "")));
      String value = uri.getQueryParameter(StringTable.MessageBuilder.decode("", ""));
      // A missing parameter gives 0, while a non-numeric value throws NumberFormatException, which
      // the catch below turns into a null result.
      long queryNumber = value == null ? 0L : Long.parseLong(value);
      Bundle bundle = new Bundle();
      // Prefixed query parameters are copied into the bundle without their prefix.
      for (String key : uri.getQueryParameterNames()) {
        if (key.startsWith(StringTable.MessageBuilder.decode("", ""))) {
          // The bundle key is the query key with its first four characters removed, and the value
          // is that parameter's first value.
          bundle.putString(key.substring(4), uri.getQueryParameter(key));
        }
      }
      return new DeepLinkInfo(queryValue, queryNumber, host, firstSegment, secondSegment, bundle, queryFlag, 0L, "", 0);
    } catch (NullPointerException | NumberFormatException e) {
      Logger2.warnWithThrowable(StringTable.MessageBuilder.decode("", ""), e);
      return null;
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // writeHeader returns a position that completeHeader needs after the last field; the ids 2 to
    // 11 identify each field in the parcel and must stay stable for whatever reads it.
    int header = ParcelColorHelper.writeHeader(parcel, 20293);
    ParcelColorHelper.writeString(parcel, 2, queryValue);
    ParcelColorHelper.writeLong(parcel, 3, queryNumber);
    ParcelColorHelper.writeString(parcel, 4, host);
    ParcelColorHelper.writeString(parcel, 5, firstSegment);
    ParcelColorHelper.writeString(parcel, 6, secondSegment);
    ParcelColorHelper.writeBundle(parcel, 7, extras);
    ParcelColorHelper.writeBoolean(parcel, 8, queryFlag);
    ParcelColorHelper.writeLong(parcel, 9, extraNumber);
    ParcelColorHelper.writeString(parcel, 10, extraText);
    ParcelColorHelper.writeIntValue(parcel, 11, extraCode);
    ParcelColorHelper.completeHeader(parcel, header);
  }
}
