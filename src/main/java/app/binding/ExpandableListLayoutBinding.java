/*
 * Exposes seven views of one layout as final fields that ExpandableListLayoutBindingImpl fills
 * from its binding array; this base only stores them and passes the root to ViewDataBinding with
 * zero local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableListLayoutBinding extends ViewDataBinding {

    /**
     * Filled from slot 8, which viewIdsMap in the Impl assigns to R.id.cleanBtn.
     */
    public final TextView headerText;

    public final ExpandableListView expandableList;

    /**
     * Filled from slot 2, assigned to R.id.more.
     */
    public final AppCompatImageView scanImage;

    public final TextView summaryText;

    /**
     * Filled from slot 6, assigned to R.id.scanAdView.
     */
    public final LinearLayout buttonBar;

    public final ConstraintLayout rootLayout;

    /**
     * Filled from slot 5, assigned to R.id.two.
     */
    public final TextView footerText;

    public ExpandableListLayoutBinding(Object _bindingComponent, View _root, TextView headerText, ExpandableListView expandableList, AppCompatImageView scanImage, TextView summaryText, LinearLayout buttonBar, ConstraintLayout rootLayout, TextView footerText) {
        super(_bindingComponent, _root, 0);
        this.headerText = headerText;
        this.expandableList = expandableList;
        this.scanImage = scanImage;
        this.summaryText = summaryText;
        this.buttonBar = buttonBar;
        this.rootLayout = rootLayout;
        this.footerText = footerText;
    }
}
