/*
 * Immutable set of ad display options that is written to a Parcel as one object made of numbered
 * fields, and rebuilt by AdConfigParcelCreator. The writer and the creator share field ids 2 to
 * 10, and each id stands for the same field on both sides.
 */
package ads.webview;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ParcelColorHelper;
import app.parcel.AbstractSafeParcelable;

public final class AdConfigParcel extends AbstractSafeParcelable {
   public static final Parcelable.Creator<AdConfigParcel> CREATOR = new AdConfigParcelCreator();
   public final boolean autoplay;
   public final boolean closable;
   public final boolean cookieEnabled;
   public final boolean debugEnabled;
   public final boolean enabled;
   public final String label;
   public final int level;
   public final boolean muted;
   public final float scale;

   /**
    * Short form for callers without a label or level: it delegates to the full constructor with
    * label null and level -1.
    */
   public AdConfigParcel(boolean enabled, boolean debugEnabled, boolean cookieEnabled, float scale, boolean muted, boolean autoplay, boolean closable) {
      this(enabled, debugEnabled, null, cookieEnabled, scale, -1, muted, autoplay, closable);
   }

   public AdConfigParcel(boolean enabled, boolean debugEnabled, String label, boolean cookieEnabled, float scale, int level, boolean muted, boolean autoplay, boolean closable) {
      this.enabled = enabled;
      this.debugEnabled = debugEnabled;
      this.label = label;
      this.cookieEnabled = cookieEnabled;
      this.scale = scale;
      this.level = level;
      this.muted = muted;
      this.autoplay = autoplay;
      this.closable = closable;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned by writeHeader is passed to completeHeader after the last field, so
      // every field write must sit between these two calls.
      int start = ParcelColorHelper.writeHeader(parcel, 20293);
      // Each id here must match its case in AdConfigParcelCreator.createFromParcel. Renumbering a
      // field on one side only makes the reader put the value into a different field, or skip it.
      ParcelColorHelper.writeBoolean(parcel, 2, this.enabled);
      ParcelColorHelper.writeBoolean(parcel, 3, this.debugEnabled);
      ParcelColorHelper.writeString(parcel, 4, this.label);
      ParcelColorHelper.writeBoolean(parcel, 5, this.cookieEnabled);
      ParcelColorHelper.writeFloat(parcel, 6, this.scale);
      ParcelColorHelper.writeIntValue(parcel, 7, this.level);
      ParcelColorHelper.writeBoolean(parcel, 8, this.muted);
      ParcelColorHelper.writeBoolean(parcel, 9, this.autoplay);
      ParcelColorHelper.writeBoolean(parcel, 10, this.closable);
      ParcelColorHelper.completeHeader(parcel, start);
   }
}
