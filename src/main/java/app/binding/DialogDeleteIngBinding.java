/*
 * Binds the DialogDeleteIng layout to its views: a two-slot array holds the RelativeLayout root
 * and the icon, and the icon is passed to IconOnlyBinding. The layout has no variables, so
 * executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.ixratec.skyclean.R;

public final class DialogDeleteIngBinding extends IconOnlyBinding {
    /**
     * The icon is the only mapped view, at index 1; the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
    }

    /**
     * Starts at -1 and stays non-zero until executeBindings runs; every access is under this
     * instance's lock.
     */
    public long mDirtyFlags = -1L;

    public DialogDeleteIngBinding(DataBindingComponent _bindingComponent, View root) {
        // Array length 2 covers the root in slot 0 and the icon at index 1.
        this(_bindingComponent, root, p(_bindingComponent, root, 2, sViewsWithIds));
    }

    private DialogDeleteIngBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, (AppCompatImageView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // Schedules the first executeBindings pass, which clears the flag set just above.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
