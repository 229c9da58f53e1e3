/*
 * Concrete binding for the ad_secondary layout. The id table numbers six tagged views. The
 * constructor casts them into the parent's ad fields and marks the binding dirty.
 * hasPendingBindings() reports the lock-guarded flag and executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixratec.skyclean.R;

public final class NativeAdSecondaryBindingImpl extends NativeAdSecondaryBinding {
  /**
   * Slot numbers run from 1 to 6 and match the indices cast in the private constructor. Slot 0 is
   * the outer RelativeLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nativeAdView, 1);
    sViewsWithIds.put(R.id.ad_media, 2);
    sViewsWithIds.put(R.id.ad_app_icon, 3);
    sViewsWithIds.put(R.id.ad_headline, 4);
    sViewsWithIds.put(R.id.ad_body, 5);
    sViewsWithIds.put(R.id.ad_call_to_action, 6);
  }

  public long mDirtyFlags = -1L;

  public NativeAdSecondaryBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 is one past the highest slot number, 6.
    this(bindingComponent, root, ViewDataBinding.p(bindingComponent, root, 7, sViewsWithIds));
  }

  private NativeAdSecondaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    // Arguments follow the parent constructor's order, not slot order. views[3] (ad_app_icon)
    // comes first and views[1] (nativeAdView) comes last. A widget type change in the layout makes
    // the matching cast throw.
    super(bindingComponent, root, (ImageView) views[3], (TextView) views[4], (Button) views[6], (TextView) views[5], (MediaView) views[2], (NativeAdView) views[1]);
    ((RelativeLayout) views[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Locked like executeBindings() and hasPendingBindings(), so the flag is read and written consistently.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Only the flag is reset; none of the ad views is written here.
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
