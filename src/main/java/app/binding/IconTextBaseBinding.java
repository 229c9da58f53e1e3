/*
 * Abstract base holding an image named logo and a text view named versionText; CcVvBinding
 * supplies them from its cc and vv slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {
  
  public final AppCompatImageView logo;
  
  public final TextView versionText;
  
  public IconTextBaseBinding(Object _bindingComponent, View _root, AppCompatImageView logo,
      TextView versionText) {
    super(_bindingComponent, _root, 0);
    this.logo = logo;
    this.versionText = versionText;
  }
}
