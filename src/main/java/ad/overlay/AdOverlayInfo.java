/*
 * Carries an ad overlay's launch target across a Parcel: either a ready Intent, or loose strings
 * that OverlayLauncher builds one from, plus the binder of whoever hears the result. The two
 * shorter constructors wrap a ResultListener in ObjectWrapper2 so that it can travel as an
 * IBinder, and they set allowNavigation false. writeToParcel and CREATOR must keep the same field
 * order, since a Parcel holds values without names.
 */
package ad.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.wrapper.ObjectWrapper2;

/** What an ad click launches in an overlay: an intent, or the parts to build one from, and who hears the result. */
public final class AdOverlayInfo implements Parcelable {
    public static final Parcelable.Creator<AdOverlayInfo> CREATOR = new Parcelable.Creator<AdOverlayInfo>() {
        @Override
        public AdOverlayInfo createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads follow the order
            // writeToParcel writes in: seven strings, a 0/1 marker for the Intent, the binder,
            // then allowNavigation as an int.
            return new AdOverlayInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null,
                    parcel.readStrongBinder(), parcel.readInt() != 0);
        }

        @Override
        public AdOverlayInfo[] newArray(int size) {
            return new AdOverlayInfo[size];
        }
    };

    public final String action;
    public final String url;
    public final String mimeType;
    public final String packageName;
    public final String componentName;
    public final String flags;
    public final String extras;
    public final Intent intent;
    public final IBinder resultListener;
    public final boolean allowNavigation;

    public AdOverlayInfo(String action, String url, String mimeType, String packageName, String componentName,
            String flags, String extras, Intent intent, IBinder resultListener, boolean allowNavigation) {
        this.action = action;
        this.url = url;
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.componentName = componentName;
        this.flags = flags;
        this.extras = extras;
        this.intent = intent;
        this.resultListener = resultListener;
        this.allowNavigation = allowNavigation;
    }

    public AdOverlayInfo(String action, String url, String mimeType, String packageName, String componentName,
            String flags, String extras, ResultListener resultListener) {
        this(action, url, mimeType, packageName, componentName, flags, extras, null,
                new ObjectWrapper2<>(resultListener), false);
    }

    public AdOverlayInfo(Intent intent, ResultListener resultListener) {
        // Only intent is set, so OverlayLauncher starts it as is and never reads the null strings.
        this(null, null, null, null, null, null, null, intent, new ObjectWrapper2<>(resultListener), false);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.action);
        parcel.writeString(this.url);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.packageName);
        parcel.writeString(this.componentName);
        parcel.writeString(this.flags);
        parcel.writeString(this.extras);
        // A null Intent writes only this 0 and no Intent data, so the reader must check the marker
        // before reading an Intent.
        parcel.writeInt(this.intent != null ? 1 : 0);
        if (this.intent != null) {
            this.intent.writeToParcel(parcel, flags);
        }
        // writeStrongBinder accepts null, and readStrongBinder then gives back null.
        parcel.writeStrongBinder(this.resultListener);
        parcel.writeInt(this.allowNavigation ? 1 : 0);
    }
}
