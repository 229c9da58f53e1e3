/*
 * Binds a layout whose top-level view is a ConstraintLayout, holding a logo and a seek bar, to
 * SeekBarBaseBinding. Only slot 2, the skySeekBar id, fills a field; slot 1 (the logo id) is left
 * out. The constructor tags the root with this binding and marks a rebind, which executeBindings
 * answers by clearing the flag to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixratec.skyclean.R;
import com.ixratec.skyclean.sky.v.SkySeekBar;

public final class SkySeekBarBinding extends SeekBarBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.skySeekBar, 2);
  }
  
  public long mDirtyFlags = -1L;
  
  public SkySeekBarBinding(DataBindingComponent _bindingComponent, View root) {
    // 3 is one above the highest mapped slot, 2.
    this(_bindingComponent, root, p(_bindingComponent, root, 3, sViewsWithIds));
  }
  
  private SkySeekBarBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    super(_bindingComponent, root, (SkySeekBar)bindings[2]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
