/*
 * Concrete binding for the layout holding the RecyclerView. It numbers seven tagged ids and passes
 * slots 2, 7 and 0 to the parent as the icon, the list and the root. It then tags the root with
 * this binding and flags a pending rebind, which executeBindings() clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.R;

public final class RecyclerLayoutBindingImpl extends RecyclerLayoutBinding {
  /**
   * The title id at slot 1 comes from the imported R class, and the rest come from the fully
   * qualified R. Slots 1 and 3 to 6 are numbered but not kept by this binding.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.more, 2);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.skyTitle, 3);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.c, 4);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.a, 5);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.b, 6);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.recycler, 7);
  }

  public long mDirtyFlags = -1L;

  public RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 is one past the highest slot number, 7.
    this(bindingComponent, root, ViewDataBinding.p(bindingComponent, root, 8, sViewsWithIds));
  }

  private RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, (AppCompatImageView) views[2], (RecyclerView) views[7], (ConstraintLayout) views[0]);
    // rootLayout is views[0], which the parent constructor has already stored, so its tag can be
    // cleared here.
    rootLayout.setTag(null);
    root.setTag(com.ixratec.skyclean.R.id.dataBinding, this);
    // The flag is set under the lock shared with executeBindings() and hasPendingBindings().
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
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
