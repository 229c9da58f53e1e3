// Stands in for Play services' Status: the outcome of a call into Play services (a code, a message, a resolution and
// the connection result behind it), under the short field names its callers read.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Status h = new Status(0, null);
    public static final Status j = new Status(8, null);

    public final int version;
    /** The status code: 0 or less is success. */
    public final int d;
    public final String e;
    public final PendingIntent f;
    public final Parcelable g;

    public Status(int version, int statusCode, String message, PendingIntent resolution, Parcelable connectionResult) {
        this.version = version;
        this.d = statusCode;
        this.e = message;
        this.f = resolution;
        this.g = connectionResult;
    }

    public Status(int statusCode, String message) {
        this(1, statusCode, message, null, null);
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + d + ", resolution=" + f + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeInt(d);
        dest.writeString(e);
        dest.writeParcelable(f, flags);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            int version = in.readInt();
            int code = in.readInt();
            String message = in.readString();
            PendingIntent resolution = in.readParcelable(PendingIntent.class.getClassLoader());
            return new Status(version, code, message, resolution, null);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
