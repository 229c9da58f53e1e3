/*
 * Copies an ad request's size, ad unit, mediation, screen metrics and custom data into the Android
 * Bundle passed to write. The constructor stores its arguments unchanged. write then adds flag
 * entries driven by AdSize fields and the constructor booleans, followed by unconditional density
 * and screen-size entries. Last comes a list of per-size sub-bundles. Every key, and several
 * values, come from MessageBuilder.decode.
 */
package app.core2;

import android.os.Bundle;
import android.text.TextUtils;

import app.remote2.AdSize;
import app.strings.MessageBuilder;

import java.util.ArrayList;

public final class AdSizeBundleWriter implements ValueWriter {
    public final AdSize adSize;
    public final String adUnitId;
    public final boolean allowInterstitial;
    public final String customData;
    public final String mediationTag;
    public final boolean isFluid;
    public final float density;
    public final int screenHeight;
    public final int screenWidth;

    public AdSizeBundleWriter(AdSize adSize, String adUnitId, boolean allowInterstitial, String mediationTag, float density, int screenWidth, int screenHeight, String customData, boolean isFluid) {
        MessageBuilder.decode("", "");
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.allowInterstitial = allowInterstitial;
        this.mediationTag = mediationTag;
        this.density = density;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.customData = customData;
        this.isFluid = isFluid;
    }

    @Override
    public final void write(Object obj) {
        // The caller must pass a Bundle; any other object fails this cast with ClassCastException.
        Bundle bundle = (Bundle) obj;
        // A height of -1 here and a width of -2 on the next line are sentinel values, and each
        // adds its string entry only when matched; e.g. height -1 adds the entry, while height 50
        // skips it.
        BundleUtils2.putStringIf(bundle, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""), this.adSize.height == -1);
        BundleUtils2.putStringIf(bundle, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""), this.adSize.width == -2);
        BundleUtils2.putBooleanIf(bundle, MessageBuilder.decode("", ""), true, this.adSize.verticalFill);
        BundleUtils2.putStringIf(bundle, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""), this.adSize.outOfBand);
        BundleUtils2.putStringIf(bundle, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""), this.adSize.inlineMode);
        BundleUtils2.putStringIf(bundle, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""), this.adSize.smartBanner);
        BundleUtils2.putBooleanIf(bundle, MessageBuilder.decode("", ""), true, this.isFluid);
        BundleUtils2.putBooleanIf(bundle, MessageBuilder.decode("", ""), true, this.adSize.smartBanner);
        BundleUtils2.putStringIfNotNull(bundle, MessageBuilder.decode("", ""), adUnitId);
        BundleUtils2.putStringIf(bundle, MessageBuilder.decode("", ""), MessageBuilder.decode("", ""), allowInterstitial);
        // TextUtils.isEmpty is true for null as well as "", so a missing or empty mediation tag
        // (and, below, custom data) is left out entirely rather than stored.
        BundleUtils2.putStringIf(bundle, MessageBuilder.decode("", ""), mediationTag, !TextUtils.isEmpty(mediationTag));
        // Density and both screen dimensions are always written, even when zero.
        bundle.putFloat(MessageBuilder.decode("", ""), density);
        bundle.putInt(MessageBuilder.decode("", ""), screenWidth);
        bundle.putInt(MessageBuilder.decode("", ""), screenHeight);
        BundleUtils2.putStringIf(bundle, MessageBuilder.decode("", ""), customData, !TextUtils.isEmpty(customData));
        ArrayList<Bundle> sizeBundles = new ArrayList<>();
        AdSize[] sizes = this.adSize.adSizes;
        // With no size array there is always exactly one sub-bundle. A non-null but empty array
        // takes the else branch and produces an empty list.
        if (sizes == null) {
            // No explicit size list: describe the single ad size
            Bundle sizeBundle = new Bundle();
            sizeBundle.putInt(MessageBuilder.decode("", ""), this.adSize.width);
            sizeBundle.putInt(MessageBuilder.decode("", ""), this.adSize.height);
            sizeBundle.putBoolean(MessageBuilder.decode("", ""), this.adSize.fluid);
            sizeBundles.add(sizeBundle);
        } else {
            // Each listed size gets its own bundle holding its fluid flag, width and height, in
            // array order. The outer adSize's own width and height are not added in this branch.
            for (AdSize adSize : sizes) {
                Bundle sizeBundle = new Bundle();
                sizeBundle.putBoolean(MessageBuilder.decode("", ""), adSize.fluid);
                sizeBundle.putInt(MessageBuilder.decode("", ""), adSize.width);
                sizeBundle.putInt(MessageBuilder.decode("", ""), adSize.height);
                sizeBundles.add(sizeBundle);
            }
        }
        // The sub-bundles go in as a parcelable list, so the whole size description travels inside
        // the one bundle.
        bundle.putParcelableArrayList(MessageBuilder.decode("", ""), sizeBundles);
    }
}
