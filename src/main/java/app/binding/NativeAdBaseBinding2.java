/*
 * Provides the base for a native ad layout that has no media view. A subclass passes in the icon,
 * body, call-to-action button, headline and the enclosing NativeAdView. Each field is set once in
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/** Binds the views of a native ad layout without a media view. */
public abstract class NativeAdBaseBinding2 extends ViewDataBinding {
    /**
     * Assigned zero in the static block below and never changed after that.
     */
    public static final int DEFAULT_VIEW_FLAG;
    public final ImageView adAppIcon;
    public final TextView adBody;
    public final Button adCallToAction;
    public final TextView adHeadline;
    public final NativeAdView nativeAdView;

    public NativeAdBaseBinding2(Object obj, View root, ImageView adAppIcon, TextView adBody, Button adCallToAction, TextView adHeadline, NativeAdView nativeAdView) {
        // Zero local observable fields are passed, so only the view references are held.
        super(obj, root, 0);
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.nativeAdView = nativeAdView;
    }

    static {
        DEFAULT_VIEW_FLAG = 0;
    }
}
