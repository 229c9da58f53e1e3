/*
 * Maps the about screen layout onto typed view fields. The static block fills viewIndexMap before
 * any constructor runs. The public constructor passes the views array to the private one, which
 * hands four views to ConstraintBaseBinding. A dirty flag, read and written under the object lock,
 * stays nonzero until executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.applovin.sdk.R;

public final class AboutBinding extends ConstraintBaseBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    public AboutBinding(androidx.databinding.DataBindingComponent bindings, View bindingRoot) {
        // The array built by ViewDataBinding.p from 11 and viewIndexMap is what the private
        // constructor indexes.
        this(bindings, bindingRoot, ViewDataBinding.p(bindings, bindingRoot, 11, viewIndexMap));
    }

    // Receives the views found in the layout, indexed as in viewIndexMap.
    private AboutBinding(androidx.databinding.DataBindingComponent bindings, View bindingRoot, Object[] views) {
        // Slots follow viewIndexMap: dogView is 9, more is 2, pigView is 7 and version is 6, so
        // views[9] becomes the first ConstraintLayout. A cast throws ClassCastException if the
        // layout has another view type at that id.
        super(bindings, bindingRoot, (ConstraintLayout) views[9], (AppCompatImageView) views[2], (ConstraintLayout) views[7], (TextView) views[6]);
        ((ConstraintLayout) views[0]).setTag(null);
        // This is a keyed tag, separate from the plain tag cleared on the line above; it lets this
        // binding be found from the root view.
        bindingRoot.setTag(com.ixratec.skyclean.R.id.dataBinding, this);
        // Written under the same lock that executeBindings() and hasPendingBindings() take.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The constructor leaves the flag at 1, so hasPendingBindings() reports true until a
        // rebind reaches executeBindings().
        requestRebind();
    }

    static {
        SparseIntArray viewBindings = new SparseIntArray();
        viewIndexMap = viewBindings;
        viewBindings.put(R.id.title, 1);
        viewIndexMap.put(com.ixratec.skyclean.R.id.more, 2);
        viewIndexMap.put(com.ixratec.skyclean.R.id.skyTitle, 3);
        viewIndexMap.put(com.ixratec.skyclean.R.id.logo, 4);
        viewIndexMap.put(R.id.text, 5);
        viewIndexMap.put(com.ixratec.skyclean.R.id.version, 6);
        viewIndexMap.put(com.ixratec.skyclean.R.id.pigView, 7);
        viewIndexMap.put(com.ixratec.skyclean.R.id.pig, 8);
        viewIndexMap.put(com.ixratec.skyclean.R.id.dogView, 9);
        viewIndexMap.put(com.ixratec.skyclean.R.id.dog, 10);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables to push into views, so a binding pass only resets the flag to
            // zero.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
        if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
