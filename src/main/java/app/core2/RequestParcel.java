/*
 * Parcelable request bundle whose fields are written with numbered ids inside a block opened by
 * writeHeader and closed by completeHeader; RequestParcelCreator rebuilds it on the receiving
 * side. The field ids must stay stable and match what the creator reads, and id 8 is not written.
 * Most fields are final, while state and token can be replaced after construction.
 */
package app.core2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

@ParametersAreNonnullByDefault
public final class RequestParcel extends AbstractSafeParcelable {

  /**
   * Android's Parcelable mechanism looks up this static field to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<RequestParcel> CREATOR = new RequestParcelCreator();

  public final Bundle extras;
  public final AdConfig sessionData;
  public final ApplicationInfo appInfo;
  public final String packageName;
  public final List permissions;
  public final PackageInfo packageInfo;
  public final String clientVersion;
  public final String requestId;
  public ParcelableConfig state;
  public String token;
  public final boolean enabled;
  public final boolean trusted;

  @Override
  public final void writeToParcel(Parcel dest, int parcelableFlags) {
    // The value returned here is what completeHeader needs to close the block, so every field
    // write has to sit between these two calls.
    int header = ParcelColorHelper.writeHeader(dest, 20293);
    ParcelColorHelper.writeBundle(dest, 1, extras);
    ParcelColorHelper.writeParcelable(dest, 2, sessionData, parcelableFlags);
    ParcelColorHelper.writeParcelable(dest, 3, appInfo, parcelableFlags);
    ParcelColorHelper.writeString(dest, 4, packageName);
    ParcelColorHelper.writeStringList(dest, 5, permissions);
    ParcelColorHelper.writeParcelable(dest, 6, packageInfo, parcelableFlags);
    ParcelColorHelper.writeString(dest, 7, clientVersion);
    ParcelColorHelper.writeString(dest, 9, requestId);
    // state and token are mutable, so the values written are whatever they hold at write time.
    ParcelColorHelper.writeParcelable(dest, 10, state, parcelableFlags);
    ParcelColorHelper.writeString(dest, 11, token);
    ParcelColorHelper.writeBoolean(dest, 12, enabled);
    ParcelColorHelper.writeBoolean(dest, 13, trusted);
    ParcelColorHelper.completeHeader(dest, header);
  }

  /**
   * Assigns every argument without checks; null values reach writeToParcel as given.
   */
  public RequestParcel(
      Bundle extras,
      AdConfig sessionData,
      ApplicationInfo appInfo,
      String packageName,
      List permissions,
      PackageInfo packageInfo,
      String clientVersion,
      String requestId,
      ParcelableConfig state,
      String token,
      boolean enabled,
      boolean trusted) {
    this.extras = extras;
    this.sessionData = sessionData;
    this.packageName = packageName;
    this.appInfo = appInfo;
    this.permissions = permissions;
    this.packageInfo = packageInfo;
    this.clientVersion = clientVersion;
    this.requestId = requestId;
    this.state = state;
    this.token = token;
    this.enabled = enabled;
    this.trusted = trusted;
  }
}
