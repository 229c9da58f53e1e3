/*
 * Immutable parcelable for one configuration entry. It holds an id, a port, flags, two long
 * values, a host, a path and two retry counters. ConfigListResponse carries a list of these, and
 * the type's CREATOR is a ConnectInfoCreator.
 */
package app.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class ServiceConfig extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ServiceConfig> CREATOR = new ConnectInfoCreator();
  public final int id;
  public final int port;
  public final int flags;
  public final long timeoutMillis;
  public final long pollIntervalMillis;
  public final String host;
  public final String path;
  public final int retryCount;
  public final int maxRetries;

  /**
   * Parameters follow the field ids 1 to 9 that writeToParcel uses.
   */
  public ServiceConfig(int id, int port, int flags, long timeoutMillis, long pollIntervalMillis, String host, String path, int retryCount, int maxRetries) {
    this.id = id;
    this.port = port;
    this.flags = flags;
    this.timeoutMillis = timeoutMillis;
    this.pollIntervalMillis = pollIntervalMillis;
    this.host = host;
    this.path = path;
    this.retryCount = retryCount;
    this.maxRetries = maxRetries;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Fields are written as tagged ids 1 to 9 in declaration order. The ints use writeIntValue,
    // the two long values use writeLong, and host and path use writeString. The reading creator
    // must use the same ids and types, or fields will land in the wrong members.
    int beginObjectHeader = ParcelColorHelper.writeHeader(parcel, 20293);
    ParcelColorHelper.writeIntValue(parcel, 1, this.id);
    ParcelColorHelper.writeIntValue(parcel, 2, this.port);
    ParcelColorHelper.writeIntValue(parcel, 3, this.flags);
    ParcelColorHelper.writeLong(parcel, 4, this.timeoutMillis);
    ParcelColorHelper.writeLong(parcel, 5, this.pollIntervalMillis);
    ParcelColorHelper.writeString(parcel, 6, this.host);
    ParcelColorHelper.writeString(parcel, 7, this.path);
    ParcelColorHelper.writeIntValue(parcel, 8, this.retryCount);
    ParcelColorHelper.writeIntValue(parcel, 9, this.maxRetries);
    ParcelColorHelper.completeHeader(parcel, beginObjectHeader);
  }
}
