/*
 * Abstract binding exposing a single image view, which the constructor stores once for the
 * subclass that inflates the layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconOnlyBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public IconOnlyBinding(Object obj, View view, AppCompatImageView icon) {
        super(obj, view, 0);
        this.icon = icon;
    }
}
