/*
 * Fills a ScanLottieLayoutBinding using a count of 6: viewIdsMap numbers five child ids 1 to 5,
 * and entry 0 becomes scanLayout, whose tag is cleared. After storing itself on the root under
 * R.id.dataBinding, it sets dirtyFlags to 1 and requests a rebind; executeBindings just resets the
 * flag because the layout has no bound expressions.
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

public final class ScanLottieLayoutBindingImpl extends ScanLottieLayoutBinding {

    public static final SparseIntArray viewIdsMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray tempArray = new SparseIntArray();
        tempArray.put(R.id.skyCleanImg, 1);
        tempArray.put(R.id.skyCleanImg1, 2);
        tempArray.put(R.id.scanView, 3);
        tempArray.put(R.id.one, 4);
        tempArray.put(R.id.two, 5);
        viewIdsMap = tempArray;
    }

    public ScanLottieLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.p(_bindingComponent, _root, 6, viewIdsMap));
    }

    private ScanLottieLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Example: R.id.scanView maps to 3, so _bindings[3] is cast to LottieAnimationView and
        // becomes scanAnimation.
        super(_bindingComponent, _root, (TextView) _bindings[4], (LottieAnimationView) _bindings[3], (ConstraintLayout) _bindings[0], (AppCompatImageView) _bindings[1], (AppCompatImageView) _bindings[2]);
        this.scanLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * True from construction until the first executeBindings call, since only construction sets a
     * nonzero value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags!= 0;
        }
    }
}
