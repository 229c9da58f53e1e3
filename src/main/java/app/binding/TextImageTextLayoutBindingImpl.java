/*
 * Fills a TextImageTextLayoutBinding using a count of 6, with viewIdsMap numbering five child ids
 * 1 to 5 and entry 0 cast to RelativeLayout. Construction stores the binding on the root, marks
 * dirtyFlags and requests a rebind, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixratec.skyclean.R;

public final class TextImageTextLayoutBindingImpl extends TextImageTextLayoutBinding {

    public static final SparseIntArray viewIdsMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray tempArray = new SparseIntArray();
        tempArray.put(R.id.cancelX, 1);
        tempArray.put(R.id.one, 2);
        tempArray.put(R.id.two, 3);
        tempArray.put(R.id.cancel, 4);
        tempArray.put(R.id.go, 5);
        viewIdsMap = tempArray;
    }

    public TextImageTextLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.p(_bindingComponent, _root, 6, viewIdsMap));
    }

    private TextImageTextLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Example: R.id.cancel maps to 4, so _bindings[4] is cast to TextView and becomes
        // titleText.
        super(_bindingComponent, _root, (TextView) _bindings[4], (AppCompatImageView) _bindings[1], (TextView) _bindings[5]);
        ((RelativeLayout) _bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Set under the instance lock so a concurrent hasPendingBindings call sees the new
            // value.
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
