/*
 * Provides the base for a native ad layout that includes a MediaView beside the icon, headline,
 * body and call-to-action. A subclass supplies the views by position. The static inflate method
 * returns an instance typed as this base for layout ad_sb.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixratec.skyclean.R;

/** Binds the views of a native ad layout that has a media view. */
public abstract class NativeAdMediaBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VIEW_FLAG;
    public final ImageView adAppIcon;
    public final TextView adBody;
    public final Button adCallToAction;
    public final TextView adHeadline;
    public final MediaView adMedia;
    public final NativeAdView nativeAdView;

    /**
     * Both TextView parameters are adjacent, so passing headline and body in the wrong order still
     * compiles.
     */
    public NativeAdMediaBaseBinding(Object obj, View view, ImageView adAppIcon, TextView adBody, Button adCallToAction, TextView adHeadline, MediaView adMedia, NativeAdView nativeAdView) {
        super(obj, view, 0);
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.nativeAdView = nativeAdView;
    }

    static {
        DEFAULT_VIEW_FLAG = 0;
    }

    public static NativeAdMediaBaseBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if ViewDataBinding.m gives back anything other than
        // this binding type for layout ad_sb.
        return (NativeAdMediaBaseBinding) ViewDataBinding.m(inflater, R.layout.ad_sb);
    }
}
