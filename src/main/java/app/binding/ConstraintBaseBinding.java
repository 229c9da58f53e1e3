/*
 * Abstract base holding two ConstraintLayouts, an icon and a label for a binding subclass, with
 * two getters that return the container and root layouts.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBaseBinding extends ViewDataBinding {
  
  public final ConstraintLayout container;
  
  public final AppCompatImageView icon;
  
  public final TextView label;
  
  public final ConstraintLayout root;
  
  public ConstraintBaseBinding(Object _bindingComponent, View _root, ConstraintLayout container,
      AppCompatImageView icon, ConstraintLayout root, TextView label) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.icon = icon;
    // This root is a field for a view passed in, separate from the _root argument handed to
    // ViewDataBinding. Note that the parameter order puts root before label.
    this.root = root;
    this.label = label;
  }

  // The info page reads its two rows under these names
  public ConstraintLayout getContent() { return container; }
  public ConstraintLayout getLink() { return root; }
}
