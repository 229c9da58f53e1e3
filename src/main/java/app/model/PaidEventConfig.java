package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The paid-event options the ad loader builder's stub is handed (app.remote2.ServiceStub, code 9); none of its fields is read, so it carries none. */
public final class PaidEventConfig implements Parcelable {
    public static final Creator<PaidEventConfig> CREATOR = new Creator<PaidEventConfig>() {
        @Override
        public PaidEventConfig createFromParcel(Parcel source) {
            return new PaidEventConfig();
        }

        @Override
        public PaidEventConfig[] newArray(int size) {
            return new PaidEventConfig[size];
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
