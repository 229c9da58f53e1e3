/*
 * Fills an ImageRecyclerLayoutBinding. viewIdsMap numbers nine child ids 1 to 9, the public
 * constructor passes it with a count of 10 to ViewDataBinding.p, and the private constructor picks
 * entries 2, 9, 0 and 5 for the four base fields. Construction ends by marking dirtyFlags and
 * requesting a rebind, and executeBindings only clears the flag since nothing is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixratec.skyclean.R;

public final class ImageRecyclerLayoutBindingImpl extends ImageRecyclerLayoutBinding {

    public static final SparseIntArray viewIdsMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray tempArray = new SparseIntArray();
        // R.id.title and R.id.icon come from the com.applovin.sdk R class while the other seven
        // ids come from the app's R.
        tempArray.put(com.applovin.sdk.R.id.title, 1);
        tempArray.put(R.id.more, 2);
        tempArray.put(R.id.skyTitle, 3);
        tempArray.put(R.id.current, 4);
        tempArray.put(R.id.worldView, 5);
        tempArray.put(com.applovin.sdk.R.id.icon, 6);
        tempArray.put(R.id.name, 7);
        tempArray.put(R.id.all, 8);
        tempArray.put(R.id.recyclerView, 9);
        viewIdsMap = tempArray;
    }

    public ImageRecyclerLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.p(_bindingComponent, _root, 10, viewIdsMap));
    }

    private ImageRecyclerLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Example: R.id.recyclerView maps to 9, so _bindings[9] becomes recyclerView; R.id.more
        // maps to 2 and becomes imageView.
        super(_bindingComponent, _root, (AppCompatImageView) _bindings[2], (RecyclerView) _bindings[9], (ConstraintLayout) _bindings[0], (ConstraintLayout) _bindings[5]);
        this.headerLayout.setTag(null);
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
