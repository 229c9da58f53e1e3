/*
 * Binds a header layout with an animation to LottieHeaderBinding, using ids from two R classes.
 * Slot 4 becomes lottieImage, slot 3 becomes skyTitle, and the top-level ConstraintLayout in slot
 * 0 becomes container. Slots 1 and 2 fill no field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.sdk.R;

public final class LottieSkyBinding extends LottieHeaderBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.more, 2);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.skyTitle, 3);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.lottieImage, 4);
  }
  
  public long mDirtyFlags = -1L;
  
  public LottieSkyBinding(DataBindingComponent _bindingComponent, View root) {
    this(_bindingComponent, root, p(_bindingComponent, root, 5, sViewsWithIds));
  }
  
  private LottieSkyBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    super(_bindingComponent, root, (LottieAnimationView)bindings[4], (ConstraintLayout)bindings[0], (TextView)bindings[3]);
    // container is the slot 0 view, so this clears the top-level layout's tag before the root is
    // tagged with this binding.
    container.setTag(null);
    root.setTag(com.ixratec.skyclean.R.id.dataBinding, this);
    synchronized(this) {
      // 1 marks a pending rebind. hasPendingBindings reports true until executeBindings resets the
      // value to 0.
      this.mDirtyFlags = 0x1L;
    } 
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
