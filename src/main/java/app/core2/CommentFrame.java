/*
 * Parcelable comment frame that holds language, description and text strings. Both constructors
 * pass the same fixed label to ParcelableLabel. The parcel constructor reads the three strings in
 * the order writeToParcel writes them, so the two must change together. Equality and hashCode
 * cover only the three strings, and null is a valid value for each.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.MessageFormatter;

public final class CommentFrame extends ParcelableLabel {
    public static final Parcelable.Creator<CommentFrame> CREATOR = new ParcelCreator4();
    public final String description;
    public final String language;
    public final String text;

    public CommentFrame(Parcel parcel) {
        super(StringTable.MessageBuilder.decode("", ""));
        String readString = parcel.readString();
        int i = MediaUtil.SDK_INT;
        language = readString;
        description = parcel.readString();
        text = parcel.readString();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommentFrame.class != obj.getClass()) {
            return false;
        }
        CommentFrame commentFrame = (CommentFrame) obj;
        // The label is not compared, only description, language and text.
        return MediaUtil.areEqual(description, commentFrame.description) && MediaUtil.areEqual(language, commentFrame.language) && MediaUtil.areEqual(text, commentFrame.text);
    }

    public int hashCode() {
        String str = language;
        int i = 0;
        // Starts from 527 and folds in language, description and text, multiplying by 31 each
        // time; a null string adds 0. Example: all null gives (0 + 527) * 31 = 16337, then 16337 *
        // 31 = 506447.
        int hashCode = ((str != null ? str.hashCode() : 0) + 527) * 31;
        String str2 = description;
        int iA = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = text;
        return iA + (str3 != null ? str3.hashCode() : i);
    }

    public String toString() {
        String str = label;
        String str2 = language;
        String str3 = description;
        // Joins the label, passed through c_2.c, with language and description. The text field is
        // not included.
        return MessageFormatter.join("", "", android.support.v4.media.session.c_2.c(str), str2, "", "", str3);
    }

    /**
     * The flags argument is ignored. The write order here must match the reads in the parcel
     * constructor.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(language);
        parcel.writeString(description);
        parcel.writeString(text);
    }

    public CommentFrame(String str, String str2, String str3) {
        super(StringTable.MessageBuilder.decode("", ""));
        this.language = str;
        this.description = str2;
        this.text = str3;
    }
}
