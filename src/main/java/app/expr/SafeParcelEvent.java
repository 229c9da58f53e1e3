/*
 * Parcelable event record holding two longs, a flag, four strings and a Bundle. It is written as
 * tagged fields 1 to 8, which EventDataCreator reads back through CREATOR.
 */
package app.expr;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class SafeParcelEvent extends AbstractSafeParcelable {

  public static final Parcelable.Creator<SafeParcelEvent> CREATOR = new EventDataCreator();

  public final long startTime;

  public final long endTime;
  public final boolean enabled;
  public final String name;
  public final String origin;
  public final String tag;
  public final Bundle extras;
  public final String key;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The value returned by writeHeader is handed to completeHeader, so every field write must sit
    // between these two calls.
    int versionCode = ParcelColorHelper.writeHeader(dest, 20293);
    // These field ids must stay in step with the cases in EventDataCreator, or values land in the
    // wrong fields when read.
    ParcelColorHelper.writeLong(dest, 1, this.startTime);
    ParcelColorHelper.writeLong(dest, 2, this.endTime);
    ParcelColorHelper.writeBoolean(dest, 3, this.enabled);
    ParcelColorHelper.writeString(dest, 4, this.name);
    ParcelColorHelper.writeString(dest, 5, this.origin);
    ParcelColorHelper.writeString(dest, 6, this.tag);
    ParcelColorHelper.writeBundle(dest, 7, this.extras);
    ParcelColorHelper.writeString(dest, 8, this.key);
    ParcelColorHelper.completeHeader(dest, versionCode);
  }

  public SafeParcelEvent(
      long startTime,
      long endTime,
      boolean enabled,
      String name,
      String origin,
      String tag,
      Bundle extras,
      String key) {

    this.startTime = startTime;
    this.endTime = endTime;

    this.enabled = enabled;
    this.name = name;
    this.origin = origin;
    this.tag = tag;
    this.extras = extras;
    this.key = key;
  }
}
