/*
 * Keeps seven views of one layout, among them an ad FrameLayout and a RecyclerView, as final
 * fields that NativeAdRecyclerLayoutBindingImpl fills from its binding array.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NativeAdRecyclerLayoutBinding extends ViewDataBinding {

    /**
     * Filled from slot 6, assigned to R.id.aNativeAdView.
     */
    public final FrameLayout adContainer;

    public final AppCompatImageView topImage;

    /**
     * Filled from slot 2, assigned to R.id.more.
     */
    public final AppCompatImageView closeImage;

    public final RecyclerView itemList;

    public final ConstraintLayout footerLayout;

    /**
     * Filled from slot 3, assigned to R.id.skyTitle.
     */
    public final TextView headerText;

    /**
     * Filled from slot 5, assigned to R.id.text of the com.applovin.sdk R class.
     */
    public final TextView descriptionText;

    public NativeAdRecyclerLayoutBinding(Object _bindingComponent, View _root, FrameLayout adContainer, AppCompatImageView topImage, AppCompatImageView closeImage, RecyclerView itemList, ConstraintLayout footerLayout, TextView headerText, TextView descriptionText) {
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.topImage = topImage;
        this.closeImage = closeImage;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
        this.headerText = headerText;
        this.descriptionText = descriptionText;
    }
}
