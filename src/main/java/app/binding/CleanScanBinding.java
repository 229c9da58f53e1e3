/*
 * Binds the scan screen layout to CleanProgressBaseBinding. Fifteen ids in sViewsWithIds take
 * slots 1 to 15, and slot 0 is the top-level ConstraintLayout. The private constructor hands nine
 * of those slots to the base class, tags the root view with this binding and sets the dirty flag
 * so that requestRebind schedules a pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.applovin.sdk.R;
import com.ixratec.skyclean.sky.v.SbView;

public final class CleanScanBinding extends CleanProgressBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.more, 2);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.skyTitle, 3);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.sbView, 4);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.aa, 5);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.bb, 6);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.cc, 7);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.a1, 8);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.text1, 9);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.progress1, 10);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.a2, 11);
    // text2 is read from the R class imported at the top, unlike text1 and text3, so the id must
    // exist in that class.
    sViewsWithIds.put(R.id.text2, 12);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.progress2, 13);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.a3, 14);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.text3, 15);
  }
  
  public long mDirtyFlags = -1L;
  
  public CleanScanBinding(DataBindingComponent _bindingComponent, View root) {
    // 16 is one above the highest slot, 15, so slot 0 and all mapped ids have a place.
    this(_bindingComponent, root, p(_bindingComponent, root, 16, sViewsWithIds));
  }
  
  private CleanScanBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    // Fields map to slots as a1 8, a2 11, a3 14, aa 5, bb 6, cc 7, progress1 10, progress2 13 and
    // sbView 4. Slots 1 to 3, 9, 12 and 15 reach no field.
    super(_bindingComponent, root, (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[11], (AppCompatImageView)bindings[14], (View)bindings[5], (View)bindings[6], (View)bindings[7], (ProgressBar)bindings[10], (ProgressBar)bindings[13], (SbView)bindings[4]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    root.setTag(com.ixratec.skyclean.R.id.dataBinding, this);
    synchronized(this) {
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
