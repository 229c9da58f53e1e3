/*
 * Turns an inflated root into a ContentTextLayoutBinding. The public constructor passes a count of
 * 2 and viewIdsMap to ViewDataBinding.p, and the private one casts entries of the returned array
 * into the base class. With no bound expressions, dirtyFlags is the only state the binding keeps.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixratec.skyclean.R;

public final class ContentTextLayoutBindingImpl extends ContentTextLayoutBinding {

    /**
     * Assigns R.id.content, taken from the com.applovin.sdk R class, to slot 1, which the private
     * constructor casts to TextView for contentText.
     */
    public static final SparseIntArray viewIdsMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray tempArray = new SparseIntArray();
        tempArray.put(com.applovin.sdk.R.id.content, 1);
        viewIdsMap = tempArray;
    }

    public ContentTextLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.p(_bindingComponent, _root, 2, viewIdsMap));
    }

    private ContentTextLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, (TextView) _bindings[1]);
        ((RelativeLayout) _bindings[0]).setTag(null);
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
