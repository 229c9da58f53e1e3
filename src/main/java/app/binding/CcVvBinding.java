/*
 * Binds a layout whose top-level view is a RelativeLayout to an image and a text view, which
 * IconTextBaseBinding stores as logo and versionText. The private constructor reads slot 1 (the cc
 * id) as the image and slot 2 (the vv id) as the text. It then tags the root and flags a rebind,
 * which executeBindings answers by clearing the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.ixratec.skyclean.R;

public final class CcVvBinding extends IconTextBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.cc, 1);
    sViewsWithIds.put(R.id.vv, 2);
  }
  
  public long mDirtyFlags = -1L;
  
  public CcVvBinding(DataBindingComponent _bindingComponent, View root) {
    // 3 is one more than the highest slot in sViewsWithIds, which leaves room for slot 0.
    this(_bindingComponent, root, p(_bindingComponent, root, 3, sViewsWithIds));
  }
  
  private CcVvBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    super(_bindingComponent, root, (AppCompatImageView)bindings[1], (TextView)bindings[2]);
    ((RelativeLayout)bindings[0]).setTag(null);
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
