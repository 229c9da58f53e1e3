/*
 * Concrete binding for the delete dialog. A static table numbers the layout's tagged ids. The
 * constructor takes the views as an array, hands the two buttons to the parent and marks the
 * binding dirty. A flag guarded by the object's lock records whether a rebind is outstanding. No
 * variables are bound, so a rebind only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixratec.skyclean.R;

public final class DeleteDialogBindingImpl extends DeleteDialogBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.one, 1);
    sViewsWithIds.put(R.id.two, 2);
    sViewsWithIds.put(R.id.three, 3);
    sViewsWithIds.put(R.id.cancel, 4);
    sViewsWithIds.put(R.id.delete, 5);
  }

  public long mDirtyFlags = -1L;

  public DeleteDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 6 is one more than the highest number in sViewsWithIds, which is 5. Slot 0 is the
    // outer RelativeLayout cast below.
    this(bindingComponent, root, ViewDataBinding.p(bindingComponent, root, 6, sViewsWithIds));
  }

  private DeleteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, (TextView) views[4], (TextView) views[5]);
    ((RelativeLayout) views[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The flag is set under the same lock that executeBindings() and hasPendingBindings() take.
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
