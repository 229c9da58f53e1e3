/*
 * Binds a titled list block to ImageRecyclerViewLayoutBinding, passing the more image from slot 2
 * and the RecyclerView from slot 4. Slots 1 and 3, the title and skyTitle ids, reach no field.
 * Slot 0 is the top-level ConstraintLayout, whose tag is cleared. The constructor then tags the
 * root with this binding and flags a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.R;

public final class RecyclerBinding extends ImageRecyclerViewLayoutBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.more, 2);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.skyTitle, 3);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.recycler, 4);
  }
  
  public long mDirtyFlags = -1L;
  
  public RecyclerBinding(DataBindingComponent _bindingComponent, View root) {
    // 5 is one above the highest mapped slot, 4.
    this(_bindingComponent, root, p(_bindingComponent, root, 5, sViewsWithIds));
  }
  
  private RecyclerBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    super(_bindingComponent, root, (AppCompatImageView)bindings[2], (RecyclerView)bindings[4]);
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
      // With no view updates in this method, a rebind only drops the pending mark.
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
