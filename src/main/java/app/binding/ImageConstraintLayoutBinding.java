/*
 * Stores an image and a ConstraintLayout of one layout as final fields;
 * RootButtonsLayoutBindingImpl fills backImage from slot 2 (R.id.cancel) and rootLayout from slot
 * 1 (R.id.root).
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageConstraintLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView backImage;

    public final ConstraintLayout rootLayout;

    public ImageConstraintLayoutBinding(Object _bindingComponent, View _root, AppCompatImageView backImage, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.backImage = backImage;
        this.rootLayout = rootLayout;
    }
}
