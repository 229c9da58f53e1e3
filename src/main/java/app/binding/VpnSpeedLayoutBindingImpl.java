/*
 * Fills a VpnSpeedLayoutBinding. viewIdsMap numbers 21 child ids 1 to 21, the public constructor
 * passes it with a count of 22 to ViewDataBinding.p, and the private constructor casts fourteen
 * entries into the base fields, most to TextView or AppCompatImageView. Entry 0 is a
 * ConstraintLayout whose tag is cleared; the binding then stores itself on the root, sets
 * dirtyFlags to 1 and requests a rebind. With no bound expressions, executeBindings only resets
 * the flag.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixratec.skyclean.R;

public final class VpnSpeedLayoutBindingImpl extends VpnSpeedLayoutBinding {

    public static final SparseIntArray viewIdsMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray tempArray = new SparseIntArray();
        // R.id.title and R.id.time come from the com.applovin.sdk R class; the other nineteen ids
        // come from the app's R.
        tempArray.put(com.applovin.sdk.R.id.title, 1);
        tempArray.put(R.id.more, 2);
        tempArray.put(R.id.skyTitle, 3);
        tempArray.put(R.id.bbView, 4);
        tempArray.put(R.id.bbImage, 5);
        tempArray.put(R.id.vpnName, 6);
        tempArray.put(com.applovin.sdk.R.id.time, 7);
        tempArray.put(R.id.aNativeAdView, 8);
        tempArray.put(R.id.speedView, 9);
        tempArray.put(R.id.startView, 10);
        tempArray.put(R.id.endView, 11);
        tempArray.put(R.id.endImg, 12);
        tempArray.put(R.id.progress, 13);
        tempArray.put(R.id.endText, 14);
        tempArray.put(R.id.topView, 15);
        tempArray.put(R.id.topAText, 16);
        tempArray.put(R.id.topBText, 17);
        tempArray.put(R.id.btView, 18);
        tempArray.put(R.id.btAText, 19);
        tempArray.put(R.id.btBText, 20);
        tempArray.put(R.id.jy, 21);
        viewIdsMap = tempArray;
    }

    public VpnSpeedLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Example: the highest slot is 21 for R.id.jy, which the constructor casts to
        // LottieAnimationView for animationView, and 22 is one more than that slot.
        this(_bindingComponent, _root, ViewDataBinding.p(_bindingComponent, _root, 22, viewIdsMap));
    }

    private VpnSpeedLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, (FrameLayout) _bindings[8], (AppCompatImageView) _bindings[5], (ConstraintLayout) _bindings[4], (TextView) _bindings[20], (AppCompatImageView) _bindings[12], (TextView) _bindings[14], (View) _bindings[11], (LottieAnimationView) _bindings[21], (AppCompatImageView) _bindings[2], (TextView) _bindings[13], (View) _bindings[10], (TextView) _bindings[7], (TextView) _bindings[17], (TextView) _bindings[6]);
        ((ConstraintLayout) _bindings[0]).setTag(null);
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
            // Reads under the same lock that executeBindings takes, so the long value is never
            // seen partly written.
            return dirtyFlags != 0;
        }
    }
}
