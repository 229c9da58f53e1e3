/*
 * Binds the empty layout: ViewDataBinding.p is called with a count of 1 and a null id map, and
 * entry 0 of the result is cast to ConstraintLayout. Construction clears that view's tag, stores
 * this binding on the root, marks itself dirty and requests a rebind.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixratec.skyclean.R;

public final class EmptyLayoutBindingImpl extends EmptyLayoutBinding {

    public long dirtyFlags = -1L;

    public EmptyLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.p(_bindingComponent, _root, 1, null));
    }

    private EmptyLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root);
        ((ConstraintLayout) _bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // A nonzero flag makes hasPendingBindings report true until executeBindings clears it
            // back to 0.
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
