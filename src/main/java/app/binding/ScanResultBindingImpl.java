/*
 * Concrete binding for the scan result layout. Ten ids are numbered 1 to 10. The constructor
 * passes nine of the eleven slots to the parent, all but 1 and 3. It tags the root with this
 * binding and marks it dirty before requesting a rebind. executeBindings() only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.R;

public final class ScanResultBindingImpl extends ScanResultBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.more, 2);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.skyTitle, 3);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.skyOther, 4);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.scanAdView, 5);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.all, 6);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.allOne, 7);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.ss, 8);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.recycler, 9);
    sViewsWithIds.put(com.ixratec.skyclean.R.id.cleanBtn, 10);
  }

  public long mDirtyFlags = -1L;

  public ScanResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 is one past the highest slot number, 10.
    this(bindingComponent, root, ViewDataBinding.p(bindingComponent, root, 11, sViewsWithIds));
  }

  private ScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    // The all slot (6) is cast only to View, while skyOther (4) and ss (8) become image views. Any
    // of these casts throws ClassCastException if the layout's widget type changes.
    super(bindingComponent, root, (View) views[6], (TextView) views[7], (TextView) views[10], (AppCompatImageView) views[2], (RecyclerView) views[9], (LinearLayout) views[5], (ConstraintLayout) views[0], (AppCompatImageView) views[4], (AppCompatImageView) views[8]);
    // Clears the tag on the root layout (slot 0) after the parent has stored it.
    rootLayout.setTag(null);
    root.setTag(com.ixratec.skyclean.R.id.dataBinding, this);
    // The flag is set under the lock that executeBindings() and hasPendingBindings() also take.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound, so the only work is resetting the flag to 0, which makes
    // hasPendingBindings() return false.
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
