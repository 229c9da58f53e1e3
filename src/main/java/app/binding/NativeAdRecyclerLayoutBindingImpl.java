/*
 * Fills a NativeAdRecyclerLayoutBinding. viewIdsMap numbers seven child ids 1 to 7, the public
 * constructor passes it with a count of 8 to ViewDataBinding.p, and the private constructor casts
 * entries 6, 4, 2, 7, 0, 3 and 5 into the base fields. Construction clears the entry-0 view's tag,
 * stores the binding on the root, sets dirtyFlags and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixratec.skyclean.R;

public final class NativeAdRecyclerLayoutBindingImpl extends NativeAdRecyclerLayoutBinding {

    public static final SparseIntArray viewIdsMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray tempArray = new SparseIntArray();
        tempArray.put(com.applovin.sdk.R.id.title, 1);
        tempArray.put(R.id.more, 2);
        tempArray.put(R.id.skyTitle, 3);
        tempArray.put(R.id.img, 4);
        tempArray.put(com.applovin.sdk.R.id.text, 5);
        tempArray.put(R.id.aNativeAdView, 6);
        tempArray.put(R.id.recyclerView, 7);
        viewIdsMap = tempArray;
    }

    public NativeAdRecyclerLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // The count 8 is one more than the highest slot in viewIdsMap, 7 for R.id.recyclerView.
        this(_bindingComponent, _root, ViewDataBinding.p(_bindingComponent, _root, 8, viewIdsMap));
    }

    private NativeAdRecyclerLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, (FrameLayout) _bindings[6], (AppCompatImageView) _bindings[4], (AppCompatImageView) _bindings[2], (RecyclerView) _bindings[7], (ConstraintLayout) _bindings[0], (TextView) _bindings[3], (TextView) _bindings[5]);
        // footerLayout came from slot 0, so this clears that view's tag before the binding is
        // stored on _root.
        this.footerLayout.setTag(null);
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
