/*
 * Keeps two TextViews and an image of one layout as final fields; the Impl fills titleText from
 * R.id.cancel, iconImage from R.id.cancelX and actionText from R.id.go.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageTextLayoutBinding extends ViewDataBinding {

    public final TextView titleText;

    public final AppCompatImageView iconImage;

    public final TextView actionText;

    public TextImageTextLayoutBinding(Object _bindingComponent, View _root, TextView titleText, AppCompatImageView iconImage, TextView actionText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionText = actionText;
    }
}
