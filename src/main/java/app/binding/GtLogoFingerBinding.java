/*
 * Binds a layout whose top-level view is a RelativeLayout, holding gt, logo and finger views, to
 * IconViewBaseBinding. The constructor reads slot 3 as finger and slot 1 as gt, and slot 2 (the
 * logo id) fills no field. It tags its root and flags one rebind, which executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.ixratec.skyclean.R;

public final class GtLogoFingerBinding extends IconViewBaseBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.gt, 1);
    sViewsWithIds.put(R.id.logo, 2);
    sViewsWithIds.put(R.id.finger, 3);
  }
  
  public long mDirtyFlags = -1L;
  
  public GtLogoFingerBinding(DataBindingComponent _bindingComponent, View root) {
    this(_bindingComponent, root, p(_bindingComponent, root, 4, sViewsWithIds));
  }
  
  private GtLogoFingerBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    // gt is cast only to View, so any view type at slot 1 passes the cast.
    super(_bindingComponent, root, (AppCompatImageView)bindings[3], (View)bindings[1]);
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
