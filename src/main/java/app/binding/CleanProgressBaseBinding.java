/*
 * Abstract base holding the views of a progress screen: three icons, three plain views, two
 * progress bars and an SbView. Subclasses pass each view already cast, and the fields are final,
 * so a binding's views stay fixed once it is built.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixratec.skyclean.sky.v.SbView;

public abstract class CleanProgressBaseBinding extends ViewDataBinding {
  
  public final AppCompatImageView a1;
  
  public final AppCompatImageView a2;
  
  public final AppCompatImageView a3;
  
  public final View aa;
  
  public final View bb;
  
  public final View cc;
  
  public final ProgressBar progress1;
  
  public final ProgressBar progress2;
  
  public final SbView sbView;
  
  public CleanProgressBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView a1, AppCompatImageView a2, AppCompatImageView a3, View aa, View bb,
      View cc, ProgressBar progress1, ProgressBar progress2, SbView sbView) {
    // The 0 tells ViewDataBinding that no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.aa = aa;
    this.bb = bb;
    this.cc = cc;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.sbView = sbView;
  }
}
