/*
 * Binds the native ad layout with a media view to the fields of NativeAdMediaBaseBinding. The
 * static map assigns slots 1 to 6 to view ids, and the private constructor reads the views array
 * by those slots. The constructor marks a binding pass as pending, and executeBindings() clears
 * that mark under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixratec.skyclean.R;

public final class NativeAdMediaBinding extends NativeAdMediaBaseBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    public NativeAdMediaBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingRoot) {
        // ViewDataBinding.p receives 7 and viewIndexMap: six mapped ids plus slot 0, the outer
        // RelativeLayout.
        this(bindingComponent, bindingRoot, ViewDataBinding.p(bindingComponent, bindingRoot, 7, viewIndexMap));
    }

    // Receives the views found in the layout, indexed as in viewIndexMap.
    private NativeAdMediaBinding(androidx.databinding.DataBindingComponent bindingComponent, View bindingRoot, Object[] views) {
        // ad_media sits at slot 2 here, which moves the icon to 3, the headline to 4, the body to
        // 5 and the button to 6, compared with the layout without media.
        super(bindingComponent, bindingRoot, (ImageView) views[3], (TextView) views[5], (Button) views[6], (TextView) views[4], (MediaView) views[2], (NativeAdView) views[1]);
        ((RelativeLayout) views[0]).setTag(null);
        // This keyed tag is distinct from the plain tag cleared above, so clearing one leaves the
        // other.
        bindingRoot.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The field starts at -1, and the constructor then stores 1; either nonzero value
            // makes hasPendingBindings() true.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray viewBindings = new SparseIntArray();
        viewIndexMap = viewBindings;
        viewBindings.put(R.id.nativeAdView, 1);
        viewIndexMap.put(R.id.ad_media, 2);
        viewIndexMap.put(R.id.ad_app_icon, 3);
        viewIndexMap.put(R.id.ad_headline, 4);
        viewIndexMap.put(R.id.ad_body, 5);
        viewIndexMap.put(R.id.ad_call_to_action, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No data flows into the views, so only the flag is reset.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while dirtyFlags is nonzero. The read shares the lock with the constructor and executeBindings().
        synchronized (this) {
        if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
