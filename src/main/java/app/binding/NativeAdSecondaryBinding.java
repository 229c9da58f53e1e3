/*
 * Abstract binding for the secondary native ad layout. The constructor stores the icon, headline,
 * body, call-to-action button, media view and enclosing NativeAdView once. inflate() builds an
 * instance from the ad_secondary layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixratec.skyclean.R;

public abstract class NativeAdSecondaryBinding extends ViewDataBinding {
    public final ImageView appIcon;
    public final TextView headlineText;
    public final Button callToActionButton;
    public final TextView bodyText;
    public final MediaView mediaView;
    public final NativeAdView nativeAdView;

    public NativeAdSecondaryBinding(Object obj, View root, ImageView appIcon, TextView headlineText, Button callToActionButton, TextView bodyText, MediaView mediaView, NativeAdView nativeAdView) {
        super(obj, root, 0);
        this.appIcon = appIcon;
        this.headlineText = headlineText;
        this.callToActionButton = callToActionButton;
        this.bodyText = bodyText;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
    }

    /**
     * The returned binding is cast to this type, so ad_secondary must map to a
     * NativeAdSecondaryBinding subclass, or a ClassCastException is thrown.
     */
    public static NativeAdSecondaryBinding inflate(LayoutInflater inflater) {
        // Reading the shared mapper makes sure the data-binding utility class is initialized.
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        return (NativeAdSecondaryBinding) ViewDataBinding.m(inflater, R.layout.ad_secondary);
    }
}
