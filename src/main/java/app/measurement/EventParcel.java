/*
 * Carries an event's name, origin, parameter bundle and timestamp and converts to and from
 * RequestRecord, where the record's label becomes the origin and its detail bundle becomes the
 * params.
 */
package app.measurement;

import android.os.Bundle;

import app.strings.StringDecoder;

public final class EventParcel {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestamp;

    public static EventParcel fromRawEvent(RequestRecord event) {
        return new EventParcel(event.name, event.label, event.detail.getBundle(), event.timestamp);
    }

    public EventParcel(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public final RequestRecord toRawEvent() {
        // Wraps a new Bundle built from params, so adding or removing keys on the produced
        // record's bundle does not reach this parcel.
        return new RequestRecord(this.name, new EventParams2(new Bundle(this.params)), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        // Joins origin, name and the params text, each preceded by a fixed prefix.
        String origin = this.origin;
        String name = this.name;
        String paramsText = this.params.toString();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        builder.append(origin);
        builder.append(StringDecoder.decode("", ""));
        builder.append(name);
        builder.append(StringDecoder.decode("", ""));
        builder.append(paramsText);
        return builder.toString();
    }
}
