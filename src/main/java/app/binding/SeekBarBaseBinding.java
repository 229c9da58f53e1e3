/*
 * Abstract base holding one SkySeekBar, which SkySeekBarBinding fills from its slot 2.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixratec.skyclean.sky.v.SkySeekBar;

public abstract class SeekBarBaseBinding extends ViewDataBinding {
  
  public final SkySeekBar seekBar;
  
  public SeekBarBaseBinding(Object _bindingComponent, View _root, SkySeekBar seekBar) {
    super(_bindingComponent, _root, 0);
    this.seekBar = seekBar;
  }
}
