/*
 * Fills an ExpandableListLayoutBinding. viewIdsMap numbers eight child ids 1 to 8, the public
 * constructor passes it with a count of 9 to ViewDataBinding.p, and the private constructor casts
 * array entries into the base fields in their declared order. After storing itself on the root it
 * sets dirtyFlags to 1 and requests a rebind; executeBindings only clears the flag, as no
 * expressions are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixratec.skyclean.R;

public final class ExpandableListLayoutBindingImpl extends ExpandableListLayoutBinding {

    /**
     * Keys are view ids and values are array slots; slot 0 has no key here and is the entry the
     * constructor casts to rootLayout.
     */
    public static final SparseIntArray viewIdsMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray tempArray = new SparseIntArray();
        tempArray.put(com.applovin.sdk.R.id.title, 1);
        tempArray.put(R.id.more, 2);
        tempArray.put(R.id.skyTitle, 3);
        tempArray.put(R.id.one, 4);
        tempArray.put(R.id.two, 5);
        tempArray.put(R.id.scanAdView, 6);
        tempArray.put(R.id.expandableListView, 7);
        tempArray.put(R.id.cleanBtn, 8);
        viewIdsMap = tempArray;
    }

    public ExpandableListLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // The count 9 is one more than the highest slot in viewIdsMap, 8 for R.id.cleanBtn.
        this(_bindingComponent, _root, ViewDataBinding.p(_bindingComponent, _root, 9, viewIdsMap));
    }

    private ExpandableListLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, (TextView) _bindings[8], (ExpandableListView) _bindings[7], (AppCompatImageView) _bindings[2], (TextView) _bindings[4], (LinearLayout) _bindings[6], (ConstraintLayout) _bindings[0], (TextView) _bindings[5]);
        this.rootLayout.setTag(null);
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
