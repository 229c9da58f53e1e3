/*
 * Fills SkyListItemBinding from an inflated view. VIEW_ID_MAP gives 48 view ids the slots 1 to 48,
 * mixing the app's R ids with three from com.applovin.sdk.R. The constructor passes 49 and the map
 * to ViewDataBinding.p and casts slots of the returned array into the parent's 29 fields.
 * dirtyFlags behaves as in the other binding classes: it is set before requestRebind and cleared
 * by executeBindings, which assigns no view values.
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

public final class SkyListItemBindingImpl extends SkyListItemBinding {
    public long dirtyFlags;
    /**
     * These slot numbers are the indexes read in the private constructor. Changing one means
     * changing the matching bindings[...] cast there as well.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // title, icon and text2 come from com.applovin.sdk.R, not from the app's own R class.
        SkyListItemBindingImpl.VIEW_ID_MAP.put(com.applovin.sdk.R.id.title, 1);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.more, 2);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.skyTitle, 3);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(com.applovin.sdk.R.id.icon, 4);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.str, 5);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.aNativeAdView, 6);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.gz, 7);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.wifiView, 8);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.expand, 9);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.aa, 10);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.view, 11);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.expandView, 12);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.bb, 13);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.cc, 14);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.dd, 15);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.ee, 16);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.ff, 17);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.gg, 18);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.hh, 19);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.text1, 20);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(com.applovin.sdk.R.id.text2, 21);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.text3, 22);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.text4, 23);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.text5, 24);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.text6, 25);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.text7, 26);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.btn, 27);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.deviceView, 28);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.expand1, 29);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.aa1, 30);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.exView, 31);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.v1, 32);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.t1, 33);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.t2, 34);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.t3, 35);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.t4, 36);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.t5, 37);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.t6, 38);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.t7, 39);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.s1, 40);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.s2, 41);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.s3, 42);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.s4, 43);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.s5, 44);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.s6, 45);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.s7, 46);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.view1, 47);
        SkyListItemBindingImpl.VIEW_ID_MAP.put(R.id.recyclerView, 48);
    }

    public SkyListItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 49 is one more than the highest slot, 48. Index 0, which the map never uses, becomes
        // rootLayout.
        this(bindingComponent, view, ViewDataBinding.p(bindingComponent, view, 49, SkyListItemBindingImpl.VIEW_ID_MAP));
    }

    private SkyListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Field names don't always follow the ids. aNativeAdView (6) becomes nativeAdContainer, gz
        // (7) giftContainer, wifiView (8) wifiContainer, expand (9) expandIcon, expandView (12)
        // expandLayout, deviceView (28) deviceContainer, exView (31) expandContainer and more (2)
        // moreIcon. Twenty mapped slots get no field: title (1), icon (4), aa (10), bb to hh (13
        // to 19), text2 (21), expand1 (29), aa1 (30) and t1 to t7 (33 to 39).
        super(bindingComponent, view, (FrameLayout) bindings[6], (TextView) bindings[27], (ConstraintLayout) bindings[28],
                (ConstraintLayout) bindings[31], (AppCompatImageView) bindings[9], (ConstraintLayout) bindings[12],
                (FrameLayout) bindings[7], (AppCompatImageView) bindings[2], (RecyclerView) bindings[48],
                (TextView) bindings[40], (TextView) bindings[41], (TextView) bindings[42], (TextView) bindings[43],
                (TextView) bindings[44], (TextView) bindings[45], (TextView) bindings[46], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[20], (TextView) bindings[22],
                (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26],
                (View) bindings[32], (View) bindings[11], (View) bindings[47], (ConstraintLayout) bindings[8]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        // Stores this binding on its root view under R.id.dataBinding so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        // The flag set to 1 just above keeps hasPendingBindings true until the requested rebind
        // runs executeBindings.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }
}
