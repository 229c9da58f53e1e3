/*
 * Stores an image and a RecyclerView of one layout as public final fields so callers reach them
 * without view lookups; the root goes to ViewDataBinding with zero local fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerViewLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final RecyclerView listView;

    public ImageRecyclerViewLayoutBinding(Object _bindingComponent, View _root, AppCompatImageView iconImage, RecyclerView listView) {
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.listView = listView;
    }
}
