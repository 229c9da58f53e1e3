/*
 * Abstract base that holds an icon, a title and a container layout for a dialog binding;
 * CleanDialogBinding fills them from its slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CancelDialogBaseBinding extends ViewDataBinding {
  
  public final AppCompatImageView icon;
  
  public final TextView title;
  
  public final ConstraintLayout container;
  
  public CancelDialogBaseBinding(Object _bindingComponent, View _root, AppCompatImageView icon,
      TextView title, ConstraintLayout container) {
    // The 0 tells ViewDataBinding that this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.title = title;
    this.container = container;
  }
}
