/*
 * Base helper with one-time initialization. Construction increments the processor's primaryCount,
 * initialize runs onInitialize and increments secondaryCount, and checkInitialized guards use
 * before that point. A second initialize call throws IllegalStateException.
 */
package app.measurement;

import app.strings.StringDecoder;

public abstract class TrackedHelper extends ServiceHelper 
{
  public boolean initialized;

  public TrackedHelper (final EventProcessor measurementManager)
  {
    super (measurementManager);
    measurementManager.primaryCount++;
  }

  public abstract void onInitialize ();

  public final void checkInitialized ()
  {
    if (!this.initialized)
    {
      throw new IllegalStateException (StringDecoder.decode ("", ""));
    }
  }

  public final void initialize ()
  {
    if (this.initialized)
    {
      throw new IllegalStateException (StringDecoder.decode ("", ""));
    }
    else
    {
      // onInitialize runs before the flag is set, so if it throws, the helper stays uninitialized
      // and secondaryCount is not incremented.
      onInitialize ();
      this.host.secondaryCount++;
      this.initialized = true;
    }
  }
}
