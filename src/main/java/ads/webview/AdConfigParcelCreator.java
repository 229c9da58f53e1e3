/*
 * Rebuilds an AdConfigParcel from a Parcel by reading numbered fields until the object's end
 * position, in whatever order they arrive. A field absent from the parcel keeps its local default:
 * false, 0.0, null, or 0 for level. So a missing level reads back as 0, not the -1 set by the
 * short AdConfigParcel constructor.
 */
package ads.webview;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class AdConfigParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The returned end position bounds the loop below, so reading stops at this object's
      // boundary.
      int end = ParcelReader.validateObjectHeader(parcel);
      String label = null;
      float scale = 0.0F;
      boolean closable = false;
      boolean autoplay = false;
      boolean muted = false;
      boolean cookieEnabled = false;
      boolean debugEnabled = false;
      boolean enabled = false;
      int level = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The cast to char keeps the low 16 bits of the header as the field id, while the whole
         // header still goes to each reader.
         switch((char)header) {
         case 2:
            enabled = ParcelReader.readBoolean(parcel, header);
            break;
         case 3:
            debugEnabled = ParcelReader.readBoolean(parcel, header);
            break;
         case 4:
            label = ParcelReader.createString(parcel, header);
            break;
         case 5:
            cookieEnabled = ParcelReader.readBoolean(parcel, header);
            break;
         case 6:
            scale = ParcelReader.readFloat(parcel, header);
            break;
         case 7:
            level = ParcelReader.readInt(parcel, header);
            break;
         case 8:
            muted = ParcelReader.readBoolean(parcel, header);
            break;
         case 9:
            autoplay = ParcelReader.readBoolean(parcel, header);
            break;
         case 10:
            closable = ParcelReader.readBoolean(parcel, header);
            break;
         // Ids this creator doesn't know are skipped, so a parcel carrying extra fields still
         // parses.
         default:
            ParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Compares the read position with the end from the header before the object is built.
      ParcelReader.ensureAtEnd(parcel, end);
      return new AdConfigParcel(enabled, debugEnabled, label, cookieEnabled, scale, level, muted, autoplay, closable);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AdConfigParcel[size];
   }
}
