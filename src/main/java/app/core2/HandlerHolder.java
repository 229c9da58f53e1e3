/*
 * Pairs an Android Handler with a Marker3 callback, both fixed once at construction.
 */
package app.core2;

import android.os.Handler;

public final class HandlerHolder
{
  public final Handler handler;
  public final Marker3 callback;
  
  public HandlerHolder(Handler handler, Marker3 callback)
  {
    this.handler = handler;
    this.callback = callback;
  }
}
