/*
 * Abstract data-binding holder for a list-item layout with 29 public final view fields:
 * containers, icons, a RecyclerView, plain Views and many TextViews. It only stores what its
 * constructor receives. SkyListItemBindingImpl chooses which inflated view goes into each field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SkyListItemBinding extends ViewDataBinding {
    public final FrameLayout nativeAdContainer;
    public final TextView btn;
    public final ConstraintLayout deviceContainer;
    public final ConstraintLayout expandContainer;
    public final AppCompatImageView expandIcon;
    public final ConstraintLayout expandLayout;
    public final FrameLayout giftContainer;
    public final AppCompatImageView moreIcon;
    public final RecyclerView recyclerView;
    /**
     * s1 to s7 are seven separate TextViews rather than an array, so code that updates them must
     * name each field.
     */
    public final TextView s1;
    public final TextView s2;
    public final TextView s3;
    public final TextView s4;
    public final TextView s5;
    public final TextView s6;
    public final TextView s7;
    public final ConstraintLayout rootLayout;
    public final TextView skyTitle;
    /**
     * There is no text2 field; text1 is followed directly by text3.
     */
    public final TextView str;
    public final TextView text1;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    /**
     * v1, view and view1 are typed only as View, so a caller that needs a specific widget type
     * must cast. The field named view is separate from the root passed to super.
     */
    public final View v1;
    public final View view;
    public final View view1;
    public final ConstraintLayout wifiContainer;

    /**
     * All 31 parameters are positional, and many share the TextView or ConstraintLayout type.
     * Swapping two of them still compiles but stores the wrong widgets, so any change here must
     * match the argument order in SkyListItemBindingImpl.
     */
    public SkyListItemBinding(
            Object bindingComponent,
            View root,
            FrameLayout nativeAdContainer,
            TextView btn,
            ConstraintLayout deviceContainer,
            ConstraintLayout expandContainer,
            AppCompatImageView expandIcon,
            ConstraintLayout expandLayout,
            FrameLayout giftContainer,
            AppCompatImageView moreIcon,
            RecyclerView recyclerView,
            TextView s1,
            TextView s2,
            TextView s3,
            TextView s4,
            TextView s5,
            TextView s6,
            TextView s7,
            ConstraintLayout rootLayout,
            TextView skyTitle,
            TextView str,
            TextView text1,
            TextView text3,
            TextView text4,
            TextView text5,
            TextView text6,
            TextView text7,
            View v1,
            View view,
            View view1,
            ConstraintLayout wifiContainer
    ) {
        // The 0 tells ViewDataBinding there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.nativeAdContainer = nativeAdContainer;
        this.btn = btn;
        this.deviceContainer = deviceContainer;
        this.expandContainer = expandContainer;
        this.expandIcon = expandIcon;
        this.expandLayout = expandLayout;
        this.giftContainer = giftContainer;
        this.moreIcon = moreIcon;
        this.recyclerView = recyclerView;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.s4 = s4;
        this.s5 = s5;
        this.s6 = s6;
        this.s7 = s7;
        this.rootLayout = rootLayout;
        this.skyTitle = skyTitle;
        this.str = str;
        this.text1 = text1;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.v1 = v1;
        this.view = view;
        this.view1 = view1;
        this.wifiContainer = wifiContainer;
    }
}
