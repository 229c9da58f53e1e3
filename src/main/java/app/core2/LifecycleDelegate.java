/*
 * Relays the three Context lifecycle callbacks to methods of a held Config. Each call is guarded,
 * so a null delegate turns every callback into a no-op.
 */
package app.core2;

import android.content.Context;

public final class LifecycleDelegate
  implements LifecycleListener2
{
  public final Config delegate;
  
  public LifecycleDelegate(Config delegate)
  {
    this.delegate = delegate;
  }
  
  @Override
  public final void onCreate(Context context)
  {
    if (this.delegate != null) {
      this.delegate.destroy();
    }
  }
  
  @Override
  public final void onDestroy(Context context)
  {
    if (this.delegate != null) {
      this.delegate.onResume();
    }
  }
  
  @Override
  public final void onPause(Context context)
  {
    if (this.delegate != null) {
      this.delegate.onPause();
    }
  }
  
}
