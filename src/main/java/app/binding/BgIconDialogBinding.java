/*
 * Holds a dialog's background, icon, two texts, clean image and skip text, taken from a slot array
 * built from sViewsWithIds. The constructor tags the root with this binding and marks one pending
 * rebind, and executeBindings only clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixratec.skyclean.R;

public final class BgIconDialogBinding extends SkipDialogBaseBinding {
  /**
   * Keys are view ids and values are slot numbers. Slot 0 is left for the top-level layout, so the
   * mapped slots run from 1 to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(com.applovin.sdk.R.id.icon, 2);
    sViewsWithIds.put(R.id.textA, 3);
    sViewsWithIds.put(R.id.textB, 4);
    sViewsWithIds.put(R.id.clean, 5);
    sViewsWithIds.put(R.id.skip, 6);
  }
  
  /**
   * Starts at -1, but the constructor sets it to 1 before requestRebind. Every read and write of
   * it holds this object's lock.
   */
  public long mDirtyFlags = -1L;
  
  public BgIconDialogBinding(DataBindingComponent _bindingComponent, View root) {
    this(_bindingComponent, root, p(_bindingComponent, root, 7, sViewsWithIds));
  }
  
  private BgIconDialogBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    // Slots go in the base constructor's parameter order: bg 1, clean 5, icon 2, skip 6, textA 3,
    // textB 4. If a slot holds a view of another type, the cast throws ClassCastException.
    super(_bindingComponent, root, (ImageView)bindings[1], (ImageView)bindings[5], (ImageView)bindings[2], (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[4]);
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
