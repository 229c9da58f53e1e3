/*
 * Keeps four views of one layout as public final fields for ImageRecyclerLayoutBindingImpl to
 * fill; the root goes to ViewDataBinding with zero local fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    /**
     * Filled from slot 0, the view whose tag the Impl clears.
     */
    public final ConstraintLayout headerLayout;

    /**
     * Filled from slot 5, assigned to R.id.worldView.
     */
    public final ConstraintLayout contentLayout;

    public ImageRecyclerLayoutBinding(Object _bindingComponent, View _root, AppCompatImageView imageView, RecyclerView recyclerView, ConstraintLayout headerLayout, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
    }
}
