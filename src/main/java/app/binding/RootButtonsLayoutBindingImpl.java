/*
 * Binds a layout whose entry 0 is a RelativeLayout, using ImageConstraintLayoutBinding as its
 * base. Slot 2 (R.id.cancel) becomes backImage and slot 1 (R.id.root) becomes rootLayout, out of
 * the array ViewDataBinding.p returns for a count of 6. As with the other bindings, construction
 * marks dirtyFlags and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixratec.skyclean.R;

public final class RootButtonsLayoutBindingImpl extends ImageConstraintLayoutBinding {

    public static final SparseIntArray viewIdsMap;
    /**
     * The -1 initializer runs after super() returns and is replaced by 1 in the constructor body,
     * so the flag is nonzero from construction on.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray tempArray = new SparseIntArray();
        tempArray.put(R.id.root, 1);
        tempArray.put(R.id.cancel, 2);
        tempArray.put(R.id.newBoy, 3);
        tempArray.put(R.id.one, 4);
        tempArray.put(R.id.go, 5);
        viewIdsMap = tempArray;
    }

    public RootButtonsLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.p(_bindingComponent, _root, 6, viewIdsMap));
    }

    private RootButtonsLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, (AppCompatImageView) _bindings[2], (ConstraintLayout) _bindings[1]);
        ((RelativeLayout) _bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so code holding only the root
        // view can get it back with getTag.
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags!= 0;
        }
    }
}
