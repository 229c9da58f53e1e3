/*
 * Abstract binding exposing three views of a layout: an icon, the RecyclerView and the root
 * ConstraintLayout. The constructor stores each one once, and none can change afterwards.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView moreIcon;
    public final RecyclerView recycler;
    public final ConstraintLayout rootLayout;

    public RecyclerLayoutBinding(Object obj, View root, AppCompatImageView moreIcon, RecyclerView recycler, ConstraintLayout rootLayout) {
        super(obj, root, 0);
        this.moreIcon = moreIcon;
        this.recycler = recycler;
        this.rootLayout = rootLayout;
    }
}
