/*
 * Binds a dialog whose top-level view is a RelativeLayout, filling CancelDialogBaseBinding's icon,
 * title and container from slots listed in sViewsWithIds. Construction tags the root with the
 * binding and marks a pending rebind, and executeBindings just resets that mark to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixratec.skyclean.R;

public final class CleanDialogBinding extends CancelDialogBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.root, 1);
    sViewsWithIds.put(R.id.sb, 2);
    sViewsWithIds.put(R.id.cancel, 3);
    sViewsWithIds.put(R.id.one, 4);
    sViewsWithIds.put(R.id.go, 5);
  }
  
  public long mDirtyFlags = -1L;
  
  public CleanDialogBinding(DataBindingComponent _bindingComponent, View root) {
    this(_bindingComponent, root, p(_bindingComponent, root, 6, sViewsWithIds));
  }
  
  private CleanDialogBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    // icon is slot 3 (the cancel id), title is slot 5 (the go id) and container is slot 1 (the
    // root id). Slots 2 and 4 fill no field.
    super(_bindingComponent, root, (AppCompatImageView)bindings[3], (TextView)bindings[5], (ConstraintLayout)bindings[1]);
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
