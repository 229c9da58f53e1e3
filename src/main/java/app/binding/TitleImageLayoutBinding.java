/*
 * Abstract base holding a container layout, a more image and a title text, each set once through
 * the constructor; CleanButtonBinding passes its top-level layout as container.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleImageLayoutBinding extends ViewDataBinding {
  
  public final ConstraintLayout container;
  
  public final AppCompatImageView more;
  
  public final TextView title;
  
  public TitleImageLayoutBinding(Object _bindingComponent, View _root, TextView title,
      AppCompatImageView more, ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    // The fields are assigned in a different order from the parameters, which has no effect
    // because each is a plain store.
    this.container = container;
    this.more = more;
    this.title = title;
  }
}
