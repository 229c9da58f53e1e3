package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The load options the ad loader builder's stub is handed (app.remote2.ServiceStub, code 15); none of its fields is read, so it carries none. */
public final class AdLoadOptions implements Parcelable {
    public static final Creator<AdLoadOptions> CREATOR = new Creator<AdLoadOptions>() {
        @Override
        public AdLoadOptions createFromParcel(Parcel source) {
            return new AdLoadOptions();
        }

        @Override
        public AdLoadOptions[] newArray(int size) {
            return new AdLoadOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
