/*
 * Binds a native ad layout whose top-level view is a RelativeLayout to NativeAdBaseBinding's
 * fields. Six ids take slots 1 to 6 and slot 0 is the top-level layout. Each slot is cast to the
 * type its field declares before the base constructor stores it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixratec.skyclean.R;

public final class NativeAdBinding extends NativeAdBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.nativeAdView, 1);
    sViewsWithIds.put(R.id.ad_media, 2);
    sViewsWithIds.put(R.id.ad_app_icon, 3);
    sViewsWithIds.put(R.id.ad_headline, 4);
    sViewsWithIds.put(R.id.ad_body, 5);
    sViewsWithIds.put(R.id.ad_call_to_action, 6);
  }
  
  public long mDirtyFlags = -1L;
  
  public NativeAdBinding(DataBindingComponent _bindingComponent, View root) {
    // 7 is one above the highest mapped slot, 6.
    this(_bindingComponent, root, p(_bindingComponent, root, 7, sViewsWithIds));
  }
  
  private NativeAdBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    // The order follows the base parameters, not the slots: adAppIcon 3, adBody 5, adCallToAction
    // 6, adHeadline 4, adMedia 2, nativeAdView 1. Every mapped slot fills a field.
    super(_bindingComponent, root, (ImageView)bindings[3], (TextView)bindings[5], (Button)bindings[6], (TextView)bindings[4], (MediaView)bindings[2], (NativeAdView)bindings[1]);
    ((RelativeLayout)bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      this.mDirtyFlags = 0x1L;
    } 
    // requestRebind schedules executeBindings, which clears the flag set just above.
    requestRebind();
  }
  
  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0x0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
}
