/*
 * Binds the native ad layout without a media view to the views that NativeAdBaseBinding2 holds.
 * The static block numbers the view ids, and the private constructor picks views out of the array
 * by those numbers. The mDirtyFlags field, guarded by the object lock, records a pending binding
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixratec.skyclean.R;

public final class NativeAdLayoutBinding extends NativeAdBaseBinding2 {
    public static final SparseIntArray viewIndexMap;
    public long mDirtyFlags = -1;

    public NativeAdLayoutBinding(androidx.databinding.DataBindingComponent bindings, View bindingRoot) {
        // The array comes from ViewDataBinding.p with 6 and viewIndexMap; index 0 is the outer
        // RelativeLayout.
        this(bindings, bindingRoot, ViewDataBinding.p(bindings, bindingRoot, 6, viewIndexMap));
    }

    // Receives the views found in the layout, indexed as in viewIndexMap.
    private NativeAdLayoutBinding(androidx.databinding.DataBindingComponent bindings, View bindingRoot, Object[] views) {
        // Index order differs from the parameter order: ad_body is slot 4 and ad_headline is slot
        // 3, so views[4] goes to adBody and views[3] to adHeadline.
        super(bindings, bindingRoot, (ImageView) views[2], (TextView) views[4], (Button) views[5], (TextView) views[3], (NativeAdView) views[1]);
        ((RelativeLayout) views[0]).setTag(null);
        // The binding is stored under a keyed tag, apart from the plain tag cleared above.
        bindingRoot.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting the flag to 1 marks a pass as pending until executeBindings() sets it to
            // zero.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray includes = new SparseIntArray();
        viewIndexMap = includes;
        includes.put(R.id.nativeAdView, 1);
        viewIndexMap.put(R.id.ad_app_icon, 2);
        viewIndexMap.put(R.id.ad_headline, 3);
        viewIndexMap.put(R.id.ad_body, 4);
        viewIndexMap.put(R.id.ad_call_to_action, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound into the views, so the pass only clears the pending mark.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while mDirtyFlags is nonzero. It takes the same lock as the constructor and executeBindings().
        synchronized (this) {
        if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
