/*
 * Holds an enabled flag, an optional message, an error code and a severity, and writes them as
 * Parcel fields 1 to 4. ResultInfoCreator reads those same ids back and builds the object through
 * the constructor.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

import app.errors.ErrorCodeMapper;
import app.connection.ParcelColorHelper;
import app.data.DataLogger;
import app.parcel.AbstractSafeParcelable;

public final class ResultInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ResultInfo> CREATOR =
      new ResultInfoCreator();
  public final int errorCode;
  public final int severity;
  public final boolean enabled;

  @Nullable public final String message;

  public ResultInfo(boolean enabled, String message, int errorCode, int severity) {
    this.enabled = enabled;
    this.message = message;
    // Stores one less than the mapper's index, so a mapper result of 1 gives 0. ResultInfoCreator
    // also builds through this constructor, so values read from a parcel pass through this mapping
    // too.
    this.errorCode = ErrorCodeMapper.toIndex(errorCode) - 1;
    // Severity is mapped the same way, through DataLogger.
    this.severity = DataLogger.toIndex(severity) - 1;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = ParcelColorHelper.writeHeader(dest, 20293);
    ParcelColorHelper.writeBoolean(dest, 1, this.enabled);
    ParcelColorHelper.writeString(dest, 2, this.message);
    ParcelColorHelper.writeIntValue(dest, 3, this.errorCode);
    ParcelColorHelper.writeIntValue(dest, 4, this.severity);
    ParcelColorHelper.completeHeader(dest, start);
  }
}
