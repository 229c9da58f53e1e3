/*
 * Abstract base holding a Lottie animation view, a container layout and a title text.
 * LottieSkyBinding passes its top-level layout as the container, so callers can reach that layout
 * by name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieHeaderBinding extends ViewDataBinding {
  
  public final LottieAnimationView lottieImage;
  
  public final ConstraintLayout container;
  
  public final TextView skyTitle;
  
  public LottieHeaderBinding(Object _bindingComponent, View _root,
      LottieAnimationView lottieImage, ConstraintLayout container, TextView skyTitle) {
    super(_bindingComponent, _root, 0);
    this.lottieImage = lottieImage;
    this.container = container;
    this.skyTitle = skyTitle;
  }
}
