/*
 * Binds the picture screen's layout to views. The public constructor collects the root and nine
 * id-mapped views into a ten-slot array through p, then passes slots 1 to 9 to
 * NativeAdContainerBinding as typed fields. It tags the root with this binding and asks for a
 * first rebind. With no bound variables, executeBindings only clears the dirty flags, and
 * hasPendingBindings reports whether any remain set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixratec.skyclean.R;

public final class ActivityPictureBinding extends NativeAdContainerBinding {
    /**
     * Values index the bindings array; nine ids give a count of 10 with the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.selectAllButton, 4);
        sViewsWithIds.put(R.id.selectAllText, 5);
        sViewsWithIds.put(R.id.tvSize, 6);
        sViewsWithIds.put(R.id.tvUnit, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.cleanButton, 9);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor
     * lowers it to 1; it is read and written only under this instance's lock.
     */
    public long mDirtyFlags = -1L;

    public ActivityPictureBinding(DataBindingComponent _bindingComponent, View root) {
        // 10 is the array length: slot 0 holds the root, and indexes 1 to 9 come from
        // sViewsWithIds, so adding an id means raising this count.
        this(_bindingComponent, root, p(_bindingComponent, root, 10, sViewsWithIds));
    }

    private ActivityPictureBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that id in the layout, or construction
        // fails with ClassCastException.
        super(_bindingComponent, root, (FrameLayout) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[3], (AppCompatImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (RecyclerView) bindings[8], (TextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // found again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One bit set marks the first binding pass as pending before requestRebind schedules
            // it.
            this.mDirtyFlags = 0x1L;
        }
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
