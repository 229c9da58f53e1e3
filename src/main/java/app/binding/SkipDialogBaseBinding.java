/*
 * Abstract base holding a dialog's background image, clean image, icon image, skip text and two
 * message texts, plus getters that return the same views under longer names. BgIconDialogBinding
 * fills all six from its slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SkipDialogBaseBinding extends ViewDataBinding {
  
  public final ImageView bg;
  
  public final ImageView clean;
  
  public final ImageView icon;
  
  public final TextView skip;
  
  public final TextView textA;
  
  public final TextView textB;
  
  public SkipDialogBaseBinding(Object _bindingComponent, View _root, ImageView bg,
      ImageView clean, ImageView icon, TextView skip, TextView textA, TextView textB) {
    // The 0 tells ViewDataBinding that no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.bg = bg;
    this.clean = clean;
    this.icon = icon;
    this.skip = skip;
    this.textA = textA;
    this.textB = textB;
  }

  // The table page reads its views under these names
  public ImageView getBackground() { return bg; }
  public ImageView getCleanIcon() { return clean; }
  public TextView getSkipButton() { return skip; }
  public TextView getPrimaryText() { return textA; }
  public TextView getSecondaryText() { return textB; }
}
