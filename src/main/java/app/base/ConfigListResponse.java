/*
 * Parcelable result holding a status code and an optional list of ServiceConfig entries. They are
 * written as tagged fields 1 and 2, which ConfigListCreator reads back.
 */
package app.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.annotation.Nullable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class ConfigListResponse extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ConfigListResponse> CREATOR = new ConfigListCreator();
  public final int statusCode;
  /**
   * Stays null when field 2 is absent from the parcel.
   */
  public @Nullable List<ServiceConfig> configs;

  public ConfigListResponse(int statusCode, @Nullable List<ServiceConfig> configs) {
    this.statusCode = statusCode;
    this.configs = configs;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Field ids must match ConfigListCreator. completeHeader closes the object opened by
    // writeHeader so the reader knows where it ends.
    int beginObjectHeader = ParcelColorHelper.writeHeader(parcel, 20293);
    ParcelColorHelper.writeIntValue(parcel, 1, this.statusCode);
    ParcelColorHelper.writeParcelableList(parcel, 2, this.configs);
    ParcelColorHelper.completeHeader(parcel, beginObjectHeader);
  }
}
