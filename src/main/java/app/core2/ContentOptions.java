package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

/** The content options the ad loader builder's stub is handed (app.remote2.ServiceStub, code 13); none of its fields is read, so it carries none. */
public final class ContentOptions implements Parcelable {
    public static final Creator<ContentOptions> CREATOR = new Creator<ContentOptions>() {
        @Override
        public ContentOptions createFromParcel(Parcel source) {
            return new ContentOptions();
        }

        @Override
        public ContentOptions[] newArray(int size) {
            return new ContentOptions[size];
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
