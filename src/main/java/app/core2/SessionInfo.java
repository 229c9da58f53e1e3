/*
 * Parcelable metadata entry holding a title, a subtitle, an int code and a byte payload; populate
 * hands the payload and code to MetadataBuilder.setImage. writeToParcel and the Parcel constructor
 * read and write the same order (title, subtitle, code, payload) and must change together, with
 * CREATOR rebuilding instances from a parcel. Equality and hashing cover all four fields, with the
 * payload compared by content.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import text.MessageFormatter;

public final class SessionInfo extends ParcelableLabel {
    public static final Parcelable.Creator<SessionInfo> CREATOR = new SessionInfoCreator();
    public final String title;
    public final String subtitle;
    public final int code;
    public final byte[] payload;

    public SessionInfo(String str, String str2, int i, byte[] payload) {
        super(StringTable.MessageBuilder.decode("", ""));
        this.title = str;
        this.subtitle = str2;
        this.code = i;
        this.payload = payload;
    }

    public SessionInfo(Parcel parcel) {
        super(StringTable.MessageBuilder.decode("", ""));
        String str = parcel.readString();
        int i = MediaUtil.sdkInt;
        this.title = str;
        this.subtitle = parcel.readString();
        this.code = parcel.readInt();
        this.payload = parcel.createByteArray();
    }

    @Override
    public final void populate(MetadataBuilder builder) {
        builder.setImage(this.payload, this.code);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Payloads are compared with Arrays.equals, so two entries holding separate arrays with
        // the same bytes are equal.
        if (obj != null && SessionInfo.class == obj.getClass()) {
            SessionInfo apicData = (SessionInfo) obj;
            return this.code == apicData.code && MediaUtil.areEqual(this.title, apicData.title) && MediaUtil.areEqual(this.subtitle, apicData.subtitle) && Arrays.equals(this.payload, apicData.payload);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Null fields add 0: with code 0 and every field null the hash is (527*31)*31*31 =
        // 15699857.
        int i = (this.code + 527) * 31;
        String str = this.title;
        int hashCode = 0;
        int hashCode2 = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.subtitle;
        if (str2 != null) {
            hashCode = str2.hashCode();
        }
        return Arrays.hashCode(this.payload) + ((hashCode2 + hashCode) * 31);
    }

    @Override
    public final String toString() {
        String str = this.label;
        String str2 = this.title;
        String str3 = this.subtitle;
        return MessageFormatter.join("", "", android.support.v4.media.session.c_2.c(str), str2, "", "", str3);
    }

    /**
     * The flags argument is ignored; a null payload is written as length -1 and comes back as null
     * through createByteArray.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeInt(this.code);
        parcel.writeByteArray(this.payload);
    }
}
