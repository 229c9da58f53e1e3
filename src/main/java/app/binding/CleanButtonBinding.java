/*
 * Binds a block whose top-level view is a ConstraintLayout to the title, more and container fields
 * of TitleImageLayoutBinding. Its ids come from two R classes, so each id must exist in the class
 * it is read from.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.applovin.sdk.R;

public final class CleanButtonBinding extends TitleImageLayoutBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.more, 2);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.a, 3);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.cleanBtn, 4);
  }
  
  public long mDirtyFlags = -1L;
  
  public CleanButtonBinding(DataBindingComponent _bindingComponent, View root) {
    this(_bindingComponent, root, p(_bindingComponent, root, 5, sViewsWithIds));
  }
  
  private CleanButtonBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    // title takes slot 4, the view with the cleanBtn id. more takes slot 2, and container takes
    // the top-level layout in slot 0. Slots 1 and 3 fill no field.
    super(_bindingComponent, root, (TextView)bindings[4], (AppCompatImageView)bindings[2], (ConstraintLayout)bindings[0]);
    // container is already set by the super call, so this clears the tag of the top-level layout
    // itself before the root is tagged with the binding.
    container.setTag(null);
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
