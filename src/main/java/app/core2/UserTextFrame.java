/*
 * Parcelable metadata frame holding user-defined text: a description, a value and a language, with
 * a label handed to the parent. writeToParcel writes description, value and language in that order
 * and the Parcel constructor reads them back in the same order, so the two must stay in step.
 * equals and hashCode cover those three fields, while toString shows the label, description and
 * value.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import text.StringDecoder;
import util.StringConcat;

public final class UserTextFrame extends ParcelableLabel {
    /**
     * Used by Android to rebuild frames from Parcels through the Parcel constructor.
     */
    public static final Parcelable.Creator<UserTextFrame> CREATOR = new UserTextFrameCreator();
    public final String description;
    public final String language;
    public final String value;

    public UserTextFrame(Parcel parcel) {
        // The label is fixed rather than written to the Parcel, and the constructor restores it
        // here.
        super(StringDecoder.decode("", ""));
        String readString = parcel.readString();
        int sdkInt = MediaUtil.SDK_INT;
        this.description = readString;
        this.value = parcel.readString();
        this.language = parcel.readString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class check, so another ParcelableLabel type with equal fields never compares
        // equal.
        if (obj != null && UserTextFrame.class == obj.getClass()) {
            UserTextFrame other = (UserTextFrame) obj;
            if (MediaUtil.areEqual(this.value, other.value) && MediaUtil.areEqual(this.description, other.description) && MediaUtil.areEqual(this.language, other.language)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 17/31 scheme: 527 (17*31) plus description's hash, times 31, plus value's hash, times
        // 31, plus language's hash, with null fields as 0; all three null gives 527*31*31 =
        // 506447.
        String description = this.description;
        int languageHash = 0;
        int hashCode = description != null ? description.hashCode() : 0;
        int partial = hashCode + 527;
        int scaled = partial * 31;
        String value = this.value;
        int combined = (scaled + (value != null ? value.hashCode() : 0)) * 31;
        String language = this.language;
        if (language != null) {
            languageHash = language.hashCode();
        }
        return combined + languageHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        String label = this.label;
        String description = this.description;
        String value = this.value;
        // The language is left out of the text.
        return StringConcat.build("", "", android.support.v4.media.session.c_2.c(label), description,
                "", "", value);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.description);
        parcel.writeString(this.value);
        parcel.writeString(this.language);
    }

    /**
     * Direct constructor; the label is set the same way as in the Parcel constructor, so frames
     * from either path carry the same label.
     */
    public UserTextFrame(String description, String value, String language) {
        super(StringDecoder.decode("", ""));
        this.description = description;
        this.value = value;
        this.language = language;
    }
}
