/*
 * Binds the video player layout to the fields of VideoPlayerBaseBinding. The static block gives
 * each view id a slot, and the private constructor reads the views array by those slots and passes
 * them to the base. The dirtyFlags field, guarded by the object lock, is set to 1 on construction
 * and cleared by executeBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixratec.skyclean.R;

public final class VideoPlayerBinding extends VideoPlayerBaseBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    public VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // ViewDataBinding.p is given 11 and viewIndexMap, covering slots 0 to 10; slot 0 is the
        // root layout.
        this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 11, viewIndexMap));
    }

    // Receives the views found in the layout, indexed as in viewIndexMap.
    private VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slots come from viewIndexMap: btV is 9, btt is 5, complete is 10 and pic is 1, so
        // views[9] becomes btV. Slot 0 fills rootLayout, and slot 6 is not passed to the base.
        super(bindingComponent, view, (View) views[9], (View) views[5], (TextView) views[10], (AppCompatImageView) views[4], (AppCompatImageView) views[7], (AppCompatImageView) views[1], (ProgressBar) views[3], (AppCompatImageView) views[8], (ConstraintLayout) views[0], (VideoView) views[2]);
        // rootLayout is views[0], the same view the constructor receives as view, so only the
        // plain tag of the root is cleared here.
        this.rootLayout.setTag(null);
        // The keyed tag survives the setTag(null) on the line above because keyed and plain tags
        // are stored apart.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings() true until executeBindings() stores zero.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray viewBindings = new SparseIntArray();
        viewIndexMap = viewBindings;
        viewBindings.put(R.id.pic, 1);
        viewIndexMap.put(R.id.videoView, 2);
        viewIndexMap.put(R.id.progressBar, 3);
        viewIndexMap.put(R.id.defaultMusic, 4);
        viewIndexMap.put(R.id.btt, 5);
        // This id is taken from a different package's R class than the other entries.
        viewIndexMap.put(com.applovin.sdk.R.id.title, 6);
        viewIndexMap.put(R.id.more, 7);
        viewIndexMap.put(R.id.select, 8);
        viewIndexMap.put(R.id.btV, 9);
        viewIndexMap.put(R.id.complete, 10);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The check and the return happen under the lock that the constructor and
        // executeBindings() also take.
        synchronized (this) {
        if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
