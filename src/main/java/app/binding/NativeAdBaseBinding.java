/*
 * Abstract base holding the views of a native ad layout: icon, body, call-to-action button,
 * headline, media view and the enclosing ad view. Its static inflate passes the inflater and the
 * ad_main layout id to m and casts the result.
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

public abstract class NativeAdBaseBinding extends ViewDataBinding {
  
  public static final int NO_ID = 0;
  
  public final ImageView adAppIcon;
  
  public final TextView adBody;
  
  public final Button adCallToAction;
  
  public final TextView adHeadline;
  
  public final MediaView adMedia;
  
  public final NativeAdView nativeAdView;
  
  public NativeAdBaseBinding(Object _bindingComponent, View _root, ImageView adAppIcon,
      TextView adBody, Button adCallToAction, TextView adHeadline, MediaView adMedia,
      NativeAdView nativeAdView) {
    super(_bindingComponent, _root, 0);
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.nativeAdView = nativeAdView;
  }

  public static NativeAdBaseBinding inflate(LayoutInflater inflater) {
    // The cast throws ClassCastException unless the object returned for ad_main is a
    // NativeAdBaseBinding or a subclass of it.
    return (NativeAdBaseBinding) ViewDataBinding.m(inflater, R.layout.ad_main);
  }
}
