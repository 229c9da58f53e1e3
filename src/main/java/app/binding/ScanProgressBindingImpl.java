/*
 * Fills ScanProgressBinding from an inflated view, using the slot numbers in VIEW_ID_MAP and the
 * array ViewDataBinding.p returns for 6 slots. dirtyFlags is set to 1 before requestRebind.
 * executeBindings only resets it to 0, so hasPendingBindings then reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixratec.skyclean.R;

public final class ScanProgressBindingImpl extends ScanProgressBinding {
    public long dirtyFlags;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        ScanProgressBindingImpl.VIEW_ID_MAP.put(R.id.skyCleanImg, 1);
        ScanProgressBindingImpl.VIEW_ID_MAP.put(R.id.skyCleanImg1, 2);
        ScanProgressBindingImpl.VIEW_ID_MAP.put(R.id.one, 3);
        ScanProgressBindingImpl.VIEW_ID_MAP.put(R.id.two, 4);
        ScanProgressBindingImpl.VIEW_ID_MAP.put(R.id.doing, 5);
    }

    public ScanProgressBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 6, ScanProgressBindingImpl.VIEW_ID_MAP));
    }

    private ScanProgressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot mapping: doing (5) is doingText, one (3) is oneText, skyCleanImg (1) is the Lottie
        // view and skyCleanImg1 (2) is the image view. Slot 0 is the root ConstraintLayout, and
        // slot 4, R.id.two, gets no field.
        super(bindingComponent, view, (TextView) bindings[5], (TextView) bindings[3], (ConstraintLayout) bindings[0],
                (LottieAnimationView) bindings[1], (AppCompatImageView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }
}
