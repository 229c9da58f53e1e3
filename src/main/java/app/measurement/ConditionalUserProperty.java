/*
 * Holds a property record (an app id, a named value with timestamps, trigger and expiry data,
 * flags and an event list) in final fields, and writes it into a Parcel as numbered fields.
 * writeToParcel opens a header, writes the values under their ids and then closes the header.
 * CREATOR supplies the reverse path. Of the two constructors, one copies every argument and the
 * other normalizes the GMP app id and fixes timeToLive and sourceName.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.connection.ParcelColorHelper;

import java.util.List;

public final class ConditionalUserProperty extends app.parcel.AbstractSafeParcelable {
   /**
    * Parcelable.Creator the platform uses to rebuild instances, so it has to read the same field
    * ids that writeToParcel writes.
    */
   public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new AppSettingsParcelCreator();
   public final String appId;
   public final String gmpAppId;
   public final String appInstanceId;
   public final long createdAt;
   public final String name;
   public final long creationTimestamp;
   public final long triggerTimestamp;
   public final String triggerEventName;
   public final boolean active;
   public final boolean expired;
   public final String originName;
   public final String parameters;
   public final Boolean sessionFlag;
   public final long timeoutMillis;
   public final List eventList;
   @Deprecated
   public final long timeToLive;
   public final long expiredEventTimestamp;
   public final int eventCount;
   public final boolean hasSessionTimeout;
   public final boolean secondaryFlag;
   public final String sourceName;
   public final String channel;
   public final String locale;
   public final String userId;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned value marks where this object's section starts and must be handed to
      // completeHeader after the last field.
      int header = ParcelColorHelper.writeHeader(parcel, 20293);
      ParcelColorHelper.writeString(parcel, 2, this.appId);
      ParcelColorHelper.writeString(parcel, 3, this.gmpAppId);
      ParcelColorHelper.writeString(parcel, 4, this.appInstanceId);
      ParcelColorHelper.writeString(parcel, 5, this.name);
      ParcelColorHelper.writeLong(parcel, 6, this.creationTimestamp);
      ParcelColorHelper.writeLong(parcel, 7, this.triggerTimestamp);
      ParcelColorHelper.writeString(parcel, 8, this.triggerEventName);
      ParcelColorHelper.writeBoolean(parcel, 9, this.active);
      ParcelColorHelper.writeBoolean(parcel, 10, this.expired);
      // Field ids run from 2 to 27, with 17 and 20 unused, and createdAt sits at id 11 although it
      // is declared fourth. Changing an id here means changing the reader as well.
      ParcelColorHelper.writeLong(parcel, 11, this.createdAt);
      ParcelColorHelper.writeString(parcel, 12, this.originName);
      ParcelColorHelper.writeLong(parcel, 13, this.timeToLive);
      ParcelColorHelper.writeLong(parcel, 14, this.expiredEventTimestamp);
      ParcelColorHelper.writeIntValue(parcel, 15, this.eventCount);
      ParcelColorHelper.writeBoolean(parcel, 16, this.hasSessionTimeout);
      ParcelColorHelper.writeBoolean(parcel, 18, this.secondaryFlag);
      ParcelColorHelper.writeString(parcel, 19, this.parameters);
      // When sessionFlag is null nothing is written for field 21, so a reader sees the field as
      // absent rather than false. Otherwise it is stored as the int 1 or 0.
      Boolean flag = this.sessionFlag;
      byte flagValue;
      if (flag != null) {
         // header for field 21 with a four-byte payload
         parcel.writeInt(262165);
         if (flag) {
            flagValue = 1;
         } else {
            flagValue = 0;
         }

         parcel.writeInt(flagValue);
      }

      ParcelColorHelper.writeLong(parcel, 22, this.timeoutMillis);
      ParcelColorHelper.writeStringList(parcel, 23, this.eventList);
      ParcelColorHelper.writeString(parcel, 24, this.sourceName);
      ParcelColorHelper.writeString(parcel, 25, this.channel);
      ParcelColorHelper.writeString(parcel, 26, this.userId);
      ParcelColorHelper.writeString(parcel, 27, this.locale);
      // This must stay the final call, since a field written after it would lie outside the
      // section opened by writeHeader.
      ParcelColorHelper.completeHeader(parcel, header);
   }

   /**
    * Copies every argument unchanged, including timeToLive and sourceName. Its parameter order
    * differs from the other constructor: createdAt follows expired here, and sourceName comes
    * before channel.
    */
   public ConditionalUserProperty(String appId, String gmpAppId, String appInstanceId, String name, long creationTimestamp, long triggerTimestamp, String triggerEventName, boolean active, boolean expired, long createdAt, String originName, long timeToLive, long expiredEventTimestamp, int eventCount, boolean hasSessionTimeout, boolean secondaryFlag, String parameters, Boolean sessionFlag, long timeoutMillis, List eventList, String sourceName, String channel, String userId, String locale) {
      this.appId = appId;
      this.gmpAppId = gmpAppId;
      this.appInstanceId = appInstanceId;
      this.createdAt = createdAt;
      this.name = name;
      this.creationTimestamp = creationTimestamp;
      this.triggerTimestamp = triggerTimestamp;
      this.triggerEventName = triggerEventName;
      this.active = active;
      this.expired = expired;
      this.originName = originName;
      this.timeToLive = timeToLive;
      this.expiredEventTimestamp = expiredEventTimestamp;
      this.eventCount = eventCount;
      this.hasSessionTimeout = hasSessionTimeout;
      this.secondaryFlag = secondaryFlag;
      this.parameters = parameters;
      this.sessionFlag = sessionFlag;
      this.timeoutMillis = timeoutMillis;
      this.eventList = eventList;
      this.sourceName = sourceName;
      this.channel = channel;
      this.userId = userId;
      this.locale = locale;
   }

   /**
    * Builds a new record in which timeToLive is always 0 and sourceName is always null. Unlike the
    * other constructor, createdAt is taken right after appInstanceId.
    */
   public ConditionalUserProperty(String appId, String gmpAppId, String appInstanceId, long createdAt, String name, long creationTimestamp, long triggerTimestamp, String triggerEventName, boolean active, boolean expired, String originName, long expiredEventTimestamp, int eventCount, boolean hasSessionTimeout, boolean secondaryFlag, String parameters, Boolean sessionFlag, long timeoutMillis, List eventList, String channel, String userId, String locale) {
      v7.m_2.e(appId);
      this.appId = appId;
      String checkedGmpAppId = gmpAppId;
      // TextUtils.isEmpty is true for both null and an empty string, so an argument of "" is
      // stored as null.
      if (TextUtils.isEmpty(gmpAppId)) {
         checkedGmpAppId = null;
      }

      this.gmpAppId = checkedGmpAppId;
      this.appInstanceId = appInstanceId;
      this.createdAt = createdAt;
      this.name = name;
      this.creationTimestamp = creationTimestamp;
      this.triggerTimestamp = triggerTimestamp;
      this.triggerEventName = triggerEventName;
      this.active = active;
      this.expired = expired;
      this.originName = originName;
      this.timeToLive = 0L;
      this.expiredEventTimestamp = expiredEventTimestamp;
      this.eventCount = eventCount;
      this.hasSessionTimeout = hasSessionTimeout;
      this.secondaryFlag = secondaryFlag;
      this.parameters = parameters;
      this.sessionFlag = sessionFlag;
      this.timeoutMillis = timeoutMillis;
      this.eventList = eventList;
      this.sourceName = null;
      this.channel = channel;
      this.userId = userId;
      this.locale = locale;
   }
}
