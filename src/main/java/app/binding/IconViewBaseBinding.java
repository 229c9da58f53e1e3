/*
 * Abstract base holding a finger image and a gt view typed only as View; GtLogoFingerBinding fills
 * them from its slots 3 and 1.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconViewBaseBinding extends ViewDataBinding {
  
  public final AppCompatImageView finger;
  
  public final View gt;
  
  public IconViewBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView finger, View gt) {
    super(_bindingComponent, _root, 0);
    this.finger = finger;
    this.gt = gt;
  }
}
