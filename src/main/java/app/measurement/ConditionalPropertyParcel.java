/*
 * Parcelable record of a conditional property: a name and origin, a UserAttribute, timing values
 * (creation, trigger timeout, time to live), an active flag, a trigger event name and three
 * RequestRecord payloads. writeToParcel emits fields 2 to 12 inside a header, using the same ids
 * that ConditionalPropertyCreator reads back, so the two must change together. The copy
 * constructor copies references, not nested objects.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.Preconditions;
import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class ConditionalPropertyParcel extends AbstractSafeParcelable {
    /**
     * Reading goes through ConditionalPropertyCreator, whose field ids must match writeToParcel.
     */
    public static final Parcelable.Creator<ConditionalPropertyParcel> CREATOR = new ConditionalPropertyCreator();

    public String name;
    public String origin;
    /**
     * Holds the UserAttribute stored under field id 4.
     */
    public UserAttribute triggerEvent;
    public long creationTimestamp;
    public boolean active;
    public String triggerEventName;
    public final RequestRecord timedOutEvent;
    public long triggerTimeout;
    public RequestRecord expiredEvent;
    public final long timeToLive;
    public final RequestRecord timedOutEventPayload;

    /**
     * A shallow copy: the UserAttribute and RequestRecord instances are shared with the source,
     * and the source must be non-null.
     */
    public ConditionalPropertyParcel(ConditionalPropertyParcel other) {
        Preconditions.checkNotNull(other);
        this.name = other.name;
        this.origin = other.origin;
        this.triggerEvent = other.triggerEvent;
        this.creationTimestamp = other.creationTimestamp;
        this.active = other.active;
        this.triggerEventName = other.triggerEventName;
        this.timedOutEvent = other.timedOutEvent;
        this.triggerTimeout = other.triggerTimeout;
        this.expiredEvent = other.expiredEvent;
        this.timeToLive = other.timeToLive;
        this.timedOutEventPayload = other.timedOutEventPayload;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned value is the header position, which completeHeader needs once every field
        // has been written.
        int t = ParcelColorHelper.writeHeader(dest, 20293);
        ParcelColorHelper.writeString(dest, 2, name);
        ParcelColorHelper.writeString(dest, 3, origin);
        ParcelColorHelper.writeParcelable(dest, 4, triggerEvent, flags);
        ParcelColorHelper.writeLong(dest, 5, creationTimestamp);
        ParcelColorHelper.writeBoolean(dest, 6, active);
        ParcelColorHelper.writeString(dest, 7, triggerEventName);
        ParcelColorHelper.writeParcelable(dest, 8, timedOutEvent, flags);
        ParcelColorHelper.writeLong(dest, 9, triggerTimeout);
        ParcelColorHelper.writeParcelable(dest, 10, expiredEvent, flags);
        ParcelColorHelper.writeLong(dest, 11, timeToLive);
        ParcelColorHelper.writeParcelable(dest, 12, timedOutEventPayload, flags);
        // Must come last, after all fields, to close the header opened above.
        ParcelColorHelper.completeHeader(dest, t);
    }

    public ConditionalPropertyParcel(String name, String origin, UserAttribute triggerEvent, long creationTimestamp, boolean active, String triggerEventName, RequestRecord timedOutEvent, long triggerTimeout, RequestRecord expiredEvent, long timeToLive, RequestRecord timedOutEventPayload) {
        this.name = name;
        this.origin = origin;
        this.triggerEvent = triggerEvent;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.expiredEvent = expiredEvent;
        this.timeToLive = timeToLive;
        this.timedOutEventPayload = timedOutEventPayload;
    }
}
