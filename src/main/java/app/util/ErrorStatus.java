/*
 * Parcelable error that carries a message and a numeric code. It is built from a throwable through
 * ErrorMapper and written as two tagged fields, which ErrorStatusCreator reads back.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.remote2.AdErrorParcel;

import app.core2.ErrorMapper;
import app.core2.StringUtils;

import app.parcel.AbstractSafeParcelable;
import app.connection.ParcelColorHelper;

public final class ErrorStatus extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ErrorStatus> CREATOR = new ErrorStatusCreator();

  public final String message;
  public final int code;

  public static ErrorStatus fromThrowable(Throwable e) {
    AdErrorParcel err = ErrorMapper.fromThrowable(e);
    // When the throwable has no message, the mapped error's domain is used as the text instead.
    String msg = StringUtils.isEmpty(e.getMessage()) ? err.domain : e.getMessage();
    return new ErrorStatus(msg, err.code);
  }

  @Override public final void writeToParcel(Parcel dest, int flags) {
    // Field 1 holds the message and field 2 the code, and these numbers must match what the reader
    // expects. The returned start position is needed so completeHeader can fill in the size.
    int start = ParcelColorHelper.writeHeader(dest, 20293);
    ParcelColorHelper.writeString(dest, 1, message);
    ParcelColorHelper.writeIntValue(dest, 2, code);
    ParcelColorHelper.completeHeader(dest, start);
  }

  public ErrorStatus(String msg, int code) {
    // A null message is stored as empty, so message is never null.
    this.message = msg != null ? msg : "";
    this.code = code;
  }
}
