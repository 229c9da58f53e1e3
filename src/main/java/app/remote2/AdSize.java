/*
 * Describes an ad slot size that can cross a binder boundary: a requested dp width and height,
 * their pixel equivalents for the current display, a descriptor string and a set of flags. The
 * Context constructor resolves size specs from app.ads2.AdSize against the display, replacing a
 * width of -1 with the measured display width and a height of -2 with a height chosen from screen
 * size. The field constructor and static factories set fixed values. writeToParcel pairs with
 * AdSizeCreator, which reads the same field numbers back through that field constructor.
 */
package app.remote2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.connection.ParcelColorHelper;
import app.core2.DeviceUtils;
import app.parcel.AbstractSafeParcelable;
import app.stringtable.StringDecoder;

public final class AdSize extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSize> CREATOR = new AdSizeCreator();
    /**
     * Holds one resolved AdSize per spec when more than one spec is given; it is null for a single
     * spec.
     */
    public final AdSize[] adSizes;
    public final boolean anchored;
    public final boolean fixedSize;
    public final boolean fluid;
    public final int height;
    public final int heightPixels;
    /**
     * inlineMode, smartBanner, outOfBand, verticalFill, hidden and flexible are not final, so
     * these flags can change after construction while the dimensions cannot.
     */
    public boolean inlineMode;
    public final String sizeDescriptor;
    public boolean smartBanner;
    public final int width;
    public final int widthPixels;
    public boolean outOfBand;
    public boolean verticalFill;
    public boolean hidden;
    public boolean flexible;

    @Override
    public final void writeToParcel(Parcel parcel, int i10) {
        // Each field goes under its own number from 2 to 16, matching the cases in AdSizeCreator;
        // changing a number here without changing the reader breaks decoding. The header opened
        // here is closed by completeHeader after the last field.
        int writeHeader = ParcelColorHelper.writeHeader(parcel, 20293);
        ParcelColorHelper.writeString(parcel, 2, this.sizeDescriptor);
        ParcelColorHelper.writeIntValue(parcel, 3, this.height);
        ParcelColorHelper.writeIntValue(parcel, 4, this.heightPixels);
        ParcelColorHelper.writeBoolean(parcel, 5, this.fluid);
        ParcelColorHelper.writeIntValue(parcel, 6, this.width);
        ParcelColorHelper.writeIntValue(parcel, 7, this.widthPixels);
        ParcelColorHelper.writeParcelableArray(parcel, 8, this.adSizes, i10);
        ParcelColorHelper.writeBoolean(parcel, 9, this.fixedSize);
        ParcelColorHelper.writeBoolean(parcel, 10, this.anchored);
        ParcelColorHelper.writeBoolean(parcel, 11, this.verticalFill);
        ParcelColorHelper.writeBoolean(parcel, 12, this.flexible);
        ParcelColorHelper.writeBoolean(parcel, 13, this.hidden);
        ParcelColorHelper.writeBoolean(parcel, 14, this.outOfBand);
        ParcelColorHelper.writeBoolean(parcel, 15, this.inlineMode);
        ParcelColorHelper.writeBoolean(parcel, 16, this.smartBanner);
        ParcelColorHelper.completeHeader(parcel, writeHeader);
    }

    public AdSize(Context context, app.ads2.AdSize adSizeSpec) {
        this(context, new app.ads2.AdSize[]{adSizeSpec});
    }

    public AdSize(Context context, app.ads2.AdSize[] adSizeSpecArr) {
        int adHeightForMetrics;
        // Only the first spec decides this object's own width, height and descriptor; the whole
        // array feeds adSizes.
        app.ads2.AdSize adSizeSpec = adSizeSpecArr[0];
        this.fluid = false;
        // A spec with width -3 and height -4 sets anchored, and its dimensions then come from
        // ANCHORED_ADAPTIVE rather than from the spec.
        boolean z9 = adSizeSpec.width == -3 && adSizeSpec.height == -4;
        this.anchored = z9;
        this.outOfBand = false;
        this.inlineMode = adSizeSpec.inlineMode;
        this.smartBanner = adSizeSpec.smartBanner;
        if (z9) {
            app.ads2.AdSize adSizeSpec2 = app.ads2.AdSize.ANCHORED_ADAPTIVE;
            this.width = adSizeSpec2.width;
            this.height = adSizeSpec2.height;
        } else if (this.inlineMode) {
            this.width = adSizeSpec.width;
            this.height = adSizeSpec.inlineHeight;
        } else if (this.smartBanner) {
            this.width = adSizeSpec.width;
            this.height = adSizeSpec.smartBannerHeight;
        } else {
            this.width = adSizeSpec.width;
            this.height = adSizeSpec.height;
        }
        // After the branch, width -1 selects the measured display width and height -2 selects a
        // computed height; both are resolved from the display metrics below.
        boolean z10 = this.width == -1;
        boolean z11 = this.height == -2;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (z10) {
            int fullWidthPixels;
            // In landscape on a short screen, a system dimension is subtracted when real and app metrics match
            if (context.getResources().getConfiguration().orientation == 2) {
                DisplayMetrics currentMetrics = context.getResources().getDisplayMetrics();
                // The check for a short screen requires less than 600 dp of height: for example,
                // 1000 px at density 2.0 is 500 dp, so the landscape adjustment continues.
                if ((int) (currentMetrics.heightPixels / currentMetrics.density) < 600) {
                    DisplayMetrics measuredMetrics = context.getResources().getDisplayMetrics();
                    WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode("", ""));
                    if (windowManager != null) {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        defaultDisplay.getRealMetrics(measuredMetrics);
                        int realHeightPixels = measuredMetrics.heightPixels;
                        int realWidthPixels = measuredMetrics.widthPixels;
                        defaultDisplay.getMetrics(measuredMetrics);
                        int appHeightPixels = measuredMetrics.heightPixels;
                        int appWidthPixels = measuredMetrics.widthPixels;
                        // When the real and app sizes match, a dimension resource looked up by
                        // identifier is subtracted from the width; an identifier of 0 means it was
                        // not found, and nothing is subtracted.
                        if (appHeightPixels == realHeightPixels && appWidthPixels == realWidthPixels) {
                            int screenWidthPixels = displayMetrics.widthPixels;
                            int identifier = context.getResources().getIdentifier(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                            fullWidthPixels = screenWidthPixels
                                    - (identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0);
                        } else {
                            fullWidthPixels = displayMetrics.widthPixels;
                        }
                    } else {
                        fullWidthPixels = displayMetrics.widthPixels;
                    }
                } else {
                    fullWidthPixels = displayMetrics.widthPixels;
                }
            } else {
                fullWidthPixels = displayMetrics.widthPixels;
            }
            this.widthPixels = fullWidthPixels;
            // The dp width is rounded up unless the fraction is below 0.01. For example, 1080 px
            // at density 2.625 is 411.43 dp and becomes 412, while 1000 px at 2.5 is exactly 400
            // and stays 400.
            double d10 = fullWidthPixels / displayMetrics.density;
            int i10 = (int) d10;
            if (d10 - i10 >= 0.01d) {
                i10++;
            }
            adHeightForMetrics = i10;
        } else {
            int i11 = this.width;
            this.widthPixels = DeviceUtils.dpToPixels(displayMetrics, i11);
            adHeightForMetrics = i11;
        }
        // For height -2, a height is picked from the screen height in dp; otherwise the resolved
        // dp height is used, and either way it is converted to pixels.
        int adHeightForMetrics2 = z11 ? getAdHeightForMetrics(displayMetrics) : this.height;
        this.heightPixels = DeviceUtils.dpToPixels(displayMetrics, adHeightForMetrics2);
        // Full-width or computed-height sizes get a descriptor built from the computed dp width
        // and height. Inline and smart-banner sizes use their dp width and height, anchored sizes
        // use a fixed descriptor, and any other size keeps the spec's own descriptor.
        if (z10 || z11) {
            this.sizeDescriptor = com.applovin.exoplayer2.b.z_2.a("", "",
                    com.applovin.exoplayer2.e.i.a0.a(adHeightForMetrics), adHeightForMetrics2, "", "");
        } else {
            if (this.inlineMode || this.smartBanner) {
                this.sizeDescriptor = com.applovin.exoplayer2.b.z_2.a("", "",
                        com.applovin.exoplayer2.e.i.a0.a(this.width), this.height, "", "");
            } else if (z9) {
                this.sizeDescriptor = StringDecoder.decode("", "");
            } else {
                this.sizeDescriptor = adSizeSpec.sizeDescriptor;
            }
        }
        // With one spec there are no child sizes. With several, each spec including the first is
        // resolved again into its own AdSize through the single-spec constructor.
        if (adSizeSpecArr.length <= 1) {
            this.adSizes = null;
            this.fixedSize = false;
            this.verticalFill = false;
            return;
        }
        this.adSizes = new AdSize[adSizeSpecArr.length];
        for (int i12 = 0; i12 < adSizeSpecArr.length; i12++) {
            this.adSizes[i12] = new AdSize(context, adSizeSpecArr[i12]);
        }
        this.fixedSize = false;
        this.verticalFill = false;
    }

    /**
     * Maps screen height in dp to a height: up to 400 dp gives 32, up to 720 gives 50, and taller
     * gives 90. For example, 1920 px at density 3.0 is 640 dp, giving 50.
     */
    public static int getAdHeightForMetrics(DisplayMetrics displayMetrics) {
        int heightDp = (int) (displayMetrics.heightPixels / displayMetrics.density);
        if (heightDp <= 400) {
            return 32;
        }
        return heightDp <= 720 ? 50 : 90;
    }

    /**
     * Assigns every field directly with no display lookup; AdSizeCreator uses it to rebuild a
     * parceled size, so the argument order must match what that reader passes.
     */
    public AdSize(String str, int i10, int i11, boolean z9, int i12, int i13, AdSize[] adSizeArr, boolean z10, boolean z11, boolean z12, boolean z13, boolean z14, boolean z15, boolean z16, boolean z17) {
        this.sizeDescriptor = str;
        this.height = i10;
        this.heightPixels = i11;
        this.fluid = z9;
        this.width = i12;
        this.widthPixels = i13;
        this.adSizes = adSizeArr;
        this.fixedSize = z10;
        this.anchored = z11;
        this.verticalFill = z12;
        this.flexible = z13;
        this.hidden = z14;
        this.outOfBand = z15;
        this.inlineMode = z16;
        this.smartBanner = z17;
    }

    public AdSize() {
        // Yields a zero-size object with fluid set and every other flag false.
        this(StringDecoder.decode("", ""), 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false);
    }

    /**
     * Each factory returns a zero-size AdSize with a fixed descriptor and at most one flag set:
     * none for createBanner, and hidden, fixedSize, anchored, fluid, inlineMode or flexible for
     * the others.
     */
    public static AdSize createBanner() {
        return new AdSize(StringDecoder.decode("", ""), 0, 0, false, 0, 0, null, false, false, false, false, false, false, false, false);
    }

    public static AdSize createHidden() {
        return new AdSize(StringDecoder.decode("", ""), 0, 0, false, 0, 0, null, false, false, false, false, true, false, false, false);
    }

    public static AdSize createFixedSize() {
        return new AdSize(StringDecoder.decode("", ""), 0, 0, false, 0, 0, null, true, false, false, false, false, false, false, false);
    }

    public static AdSize createAnchored() {
        return new AdSize(StringDecoder.decode("", ""), 0, 0, false, 0, 0, null, false, true, false, false, false, false, false, false);
    }

    public static AdSize createFluid() {
        return new AdSize(StringDecoder.decode("", ""), 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false);
    }

    public static AdSize createInline() {
        return new AdSize(StringDecoder.decode("", ""), 0, 0, false, 0, 0, null, false, false, false, false, false, false, true, false);
    }

    public static AdSize createFlexible() {
        return new AdSize(StringDecoder.decode("", ""), 0, 0, false, 0, 0, null, false, false, false, true, false, false, false, false);
    }
}
