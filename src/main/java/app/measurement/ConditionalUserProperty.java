package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class ConditionalUserProperty extends app.parcel.AbstractSafeParcelable {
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
      int header = t4.b_2.H(parcel, 20293);
      t4.b_2.A(parcel, 2, this.appId);
      t4.b_2.A(parcel, 3, this.gmpAppId);
      t4.b_2.A(parcel, 4, this.appInstanceId);
      t4.b_2.A(parcel, 5, this.name);
      t4.b_2.y(parcel, 6, this.creationTimestamp);
      t4.b_2.y(parcel, 7, this.triggerTimestamp);
      t4.b_2.A(parcel, 8, this.triggerEventName);
      t4.b_2.r(parcel, 9, this.active);
      t4.b_2.r(parcel, 10, this.expired);
      t4.b_2.y(parcel, 11, this.createdAt);
      t4.b_2.A(parcel, 12, this.originName);
      t4.b_2.y(parcel, 13, this.timeToLive);
      t4.b_2.y(parcel, 14, this.expiredEventTimestamp);
      t4.b_2.w(parcel, 15, this.eventCount);
      t4.b_2.r(parcel, 16, this.hasSessionTimeout);
      t4.b_2.r(parcel, 18, this.secondaryFlag);
      t4.b_2.A(parcel, 19, this.parameters);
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

      t4.b_2.y(parcel, 22, this.timeoutMillis);
      t4.b_2.C(parcel, 23, this.eventList);
      t4.b_2.A(parcel, 24, this.sourceName);
      t4.b_2.A(parcel, 25, this.channel);
      t4.b_2.A(parcel, 26, this.userId);
      t4.b_2.A(parcel, 27, this.locale);
      t4.b_2.N(parcel, header);
   }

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

   public ConditionalUserProperty(String appId, String gmpAppId, String appInstanceId, long createdAt, String name, long creationTimestamp, long triggerTimestamp, String triggerEventName, boolean active, boolean expired, String originName, long expiredEventTimestamp, int eventCount, boolean hasSessionTimeout, boolean secondaryFlag, String parameters, Boolean sessionFlag, long timeoutMillis, List eventList, String channel, String userId, String locale) {
      v7.m_2.e(appId);
      this.appId = appId;
      String checkedGmpAppId = gmpAppId;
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
